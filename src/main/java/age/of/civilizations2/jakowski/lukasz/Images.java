/*
 * Serves as one global table of named values: mostly public static int fields, plus one float and
 * one list of integers. Nothing in the class assigns the int fields, so each reads as 0 until
 * other code stores a value in it. Every field is static and not final, so all readers and writers
 * share one copy, and any code can overwrite a value at any time. The class has no methods, so it
 * needs no particular order of calls.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

/**
 * Holds no instance state. The only instance member is the empty constructor at the end, so
 * creating an object gives access to nothing that the class name does not already reach.
 */
public class Images {
    /**
     * Like every int field here without an initializer, this starts at 0. Code that treats 0 as
     * "not yet set" cannot tell that apart from a stored value of 0.
     */
    public static int map_border;
    /**
     * Each name in a comma-separated declaration is its own independent field with its own default
     * of 0. Assigning one of them does not affect the others on the same line.
     */
    public static int city, city2, city3, city4, city5;
    public static int flag_rect, flag_circle, flag_circle_shader, top_left_extra;
    public static int arrow_active, arrow, top_left, top_left2_sha, top_left2, top_left3;
    public static int top_circle, top_gold, top_gold2;
    public static int civ_flag_bg, civ_name_bg;
    public static int icon_move_sea, icon_move_attack, icon_save;
    public static int army_capital, army_sea, army_bg, army_16_seabg, army_capital_frame, bg_stats, top_diplomacy_points, top_movement_points;
    public static int provinces, wasteland, mount, resources;
    public static int gradient;
    public static int circle_55;
    public static int line_22, line_26, line_32, line_32_off1, line_44, line_62, line_33, line_11;
    /**
     * Unlike the int fields, this starts at 1 rather than 0. The int literal 1 is widened to 1.0f.
     */
    public static float backgroundAlpha = 1;
    /**
     * The list is created when the class is initialized, so it is empty rather than null at first.
     * It stays non-null unless some code reassigns the field. Because elements are boxed Integers,
     * remove(int) deletes by position while remove(Integer.valueOf(x)) deletes by value. For a
     * list holding [5, 0], remove(0) removes the 5, while remove(Integer.valueOf(0)) removes the
     * 0.
     */
    public static ArrayList<Integer> backgrounds = new ArrayList<>();
    /**
     * Stands apart from the backgrounds list. A write to this field does not change the list, and
     * a change to the list does not update this field.
     */
    public static int background;
    public static int backgroundLast;
    /**
     * Differs from background only in spelling and case, so it is a separate field. A value
     * written to one is never seen through the other.
     */
    public static int Backgraund;
    public static int patt;
    public static int patt2;
    public static int patt3;
    public static int top_view_right;
    public static int top_view_right_last;
    public static int top_view_right_h;
    public static int icon_move_ally;
    public static int new_game_top;
    public static int new_game_top_edge;
    public static int new_game_top_edge_line;
    public static int new_game_top_edge_title;
    public static int gameLogo;
    public static int new_game_box;
    public static int new_game_box_line;
    public static int new_game_box_hover;
    public static int new_game_box_line_hover;
    public static int rank;
    public static int population;
    public static int technology;
    public static int economy;
    public static int militaryxp;
    public static int victoryPoints;
    public static int difficulty_box;
    public static int logo_steam;
    public static int logo_twit;
    public static int logo_fb;
    public static int logo_android;
    public static int logo_app;
    public static int loading_rect_edge;
    public static int btn_clear_checkbox_true;
    public static int btn_clear_checkbox_false;
    public static int btn_clear;
    public static int btnh_clear;
    public static int icon_check_true;
    public static int icon_check_false;
    public static int hre_icon;
    public static int hre_flag;
    public static int hre_crown;
    public static int hre_crown_x;
    public static int hre_crown_scaled;

    public static int pix255_255_255;
    public static int top_flag_frame;
    public static int top_flag_frame_h;
    public static int top_civ_color;
    public static int top_civ_color_shader;
    public static int new_game_top_edge_line_horizontal;

    public static int difficulty_heaven;
    public static int difficulty_hell;

    /**
     * Five independent fields share one declaration. pickeIcon is spelled as shown, and any
     * reference must use that exact name.
     */
    public static int pickerHUE, pickerSV, pickeIcon, pickerSVPos, pickerEdge;

    public static int btn_x;
    public static int btn_v;
    public static int btn_x_active;
    public static int btn_v_active;
    public static int time;
    public static int food;
    public static int population_growth;
    public static int happiness;
    public static int happiness1;
    public static int happiness2;
    public static int disease;
    public static int research;
    public static int skull;
    public static int bg_game_menu;
    public static int bg_game_action;
    public static int bot_left;
    public static int armoury_ico;
    public static int port_ico;
    public static int fort_ico;
    public static int towerfort_ico;
    public static int tower_ico;
    public static int transfer_control;
    public static int act_moveto;
    public static int act_recruit;
    public static int act_plunder;
    public static int act_migrate;
    public static int act_move;
    public static int act_more;
    public static int messages_g;
    public static int messages_r;
    public static int defensive_position;
    /**
     * Both fields are referenced by these exact spellings. Renaming either one means changing
     * every use of it.
     */
    public static int scroll_posiotion;
    public static int scroll_posiotion_active;

    public static int randomCivilizationFlag;

    public static int wikipedia;

    public static int b_workshop;
    public static int b_fort;
    public static int b_armoury;
    public static int b_library;
    public static int b_farm;
    public static int b_radiation;

    public static int b_port;
    public static int b_airbase;
    public static int b_shelter;
    public static int b_supply;
    public static int b_tower;

    public static int logo_yt;

    public static int line_32_vertical;
    public static int bot_left_red;
    public static int patt_square;
    public static int dice;
    public static int bot_icons_bg;

   public static int bot_prov_name_left;
   public static int bot_prov_name;
   public static int bot_end_left;
    public static int slide_bg;
    public static int nuclear_icon;

   public static int diplo_rivals;
   public static int diplo_war;
   public static int diplo_lord;
   public static int diplo_trade;
   public static int diplo_non_aggression;
   public static int diplo_defensive_pact;
   public static int diplo_union;
   public static int diplo_truce;
   public static int diplo_war_preparations;
   public static int diplo_alliance;
   public static int diplo_relations;
   public static int diplo_relations_dec;
   public static int diplo_relations_inc;
   public static int diplo_plunder;
   public static int diplo_guarantee_gives;
   public static int diplo_loan2;
   public static int diplo_loan;
   public static int diplo_guarantee_has;
   public static int diplo_access_gives;
   public static int diplo_access_has;
   public static int diplo_revolution;
   public static int diplo_AZ;
   public static int diplo_vassal;
   public static int diplo_army;
   public static int diplo_gift;
   public static int diplo_message;
   public static int diplo_weariness;
   public static int bg_game_menu_r;
   public static int diplo_goldenage;
   public static int main_menu_edge;

   public static int messages;

   public static int dialog_title;
   public static int dialog_line;
   public static int dialog_desc;
   public static int editor_top;
    public static int editor_top_line;
    public static int editor_civ;
    public static int editor_map;
    public static int editor_game;
    public static int editor_city;
    public static int editor_leaders;
    public static int btn_add;
    public static int editor_line;
   public static int nuclear_boom;
    public static int diplo_popstability;
    public static int diplo_goldenage_m;
    public static int diplo_goldenage_s;
    public static int diplo_festival;
    public static int diplo_heart;
    public static int slider_rect_edge;
    public static int slider_gradient;
    public static int main_menu_edge2;
    public static int btn_remove;
    public static int btn_show;
    public static int btn_close;
    public static int btnh_close;
    public static int btnh_menu_1_h;
    public static int btn_menu_1_h;
    public static int btn_up;
    public static int btnh_menu_h;
    public static int btn_menu_h;
    public static int btn_localization;

              /**
               * Declares more independent int fields that default to 0.
               */
              public static int development;
              public static int stats;
              public static int title_edge;
              public static int development_down;
              public static int ar_up;
              public static int ar_down;

    /**
     * Has package-private access, so only code in this package can create an instance. Such an
     * instance carries no state of its own, because every field above is static.
     */
    Images() {}
}
