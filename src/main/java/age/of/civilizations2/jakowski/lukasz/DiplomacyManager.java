package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Carries out the diplomacy proposals. A proposal is a message sent to the other civilization:
 * a human player (hot seat) finds it in its message box and answers it in a dialog, an AI
 * civilization answers at once by a plain rule. The answer takes effect here and posts the
 * Accepted / Denied message to the sender. Pacts, access and guarantees count down each turn and
 * expire with their messages.
 * Stand-in: the AI answer rule (isAI_Accepting: the receiver's opinion of the sender against a
 * threshold per proposal) and the relation changes are plain rules no file of the game states.
 */
public class DiplomacyManager {

    // diplomacy point costs, in tenths, as the dialogs show them
    public static final int COST_ALLIANCE = 10;
    public static final int COST_NON_AGGRESSION = 8;
    public static final int COST_DEFENSIVE_PACT = 10;
    public static final int COST_MILITARY_ACCESS_ASK = 10;
    public static final int COST_MILITARY_ACCESS_GIVE = 4;
    public static final int COST_GUARANTEE = 5;
    public static final int COST_VASSALIZATION = 16;
    public static final int COST_UNION = 22;
    public static final int COST_ASSOCIATION = 100;
    public static final int COST_GIFT = 8;
    public static final int COST_INSULT = 2;

    // AI answer rule: the lowest opinion of the sender at which the receiver accepts
    public static final float ACCEPT_ALLIANCE = 40.0f;
    public static final float ACCEPT_NON_AGGRESSION = -10.0f;
    public static final float ACCEPT_DEFENSIVE_PACT = 20.0f;
    public static final float ACCEPT_MILITARY_ACCESS_ASK = 10.0f;
    public static final float ACCEPT_MILITARY_ACCESS_GIVE = -50.0f;
    public static final float ACCEPT_GUARANTEE = -20.0f;
    public static final float ACCEPT_VASSALIZATION = 0.0f;
    public static final float ACCEPT_UNION = 60.0f;
    public static final float ACCEPT_ASSOCIATION = -100.0f;

    // an accepted proposal raises both opinions by this much
    public static final float RELATION_ACCEPTED = 5.0f;

    // investment in development. Stand-in rule: gold buys development at a price that grows with the province's economy
    public static final int INVEST_DEVELOPMENT_TURNS = 4;
    public static final int INVEST_DEVELOPMENT_MOVEMENT_COST = 8;

    // investment in the economy. Stand-in rule: each point of economy costs 10 gold and 1 more for every 100 of the province's economy
    public static final int INVEST_ECONOMY_TURNS = 4;
    public static final int INVEST_ECONOMY_MOVEMENT_COST = 8;

    // national celebration. Stand-in rule: for 0.2 diplomacy points and 5 gold a province, the population of every own province grows by 1%
    public static final int FESTIVAL_DIPLOMACY_COST = 2;
    public static final int FESTIVAL_GOLD_PER_PROVINCE = 5;

    // loans, a plain stand-in rule: the civ gets LOAN_GOLD now and pays LOAN_GOLD_PER_TURN for LOAN_TURNS turns (20% interest)
    public static final int LOAN_GOLD = 1000;
    public static final int LOAN_GOLD_PER_TURN = 120;
    public static final int LOAN_TURNS = 10;
    public static final int LOANS_MAX = 3;

    // plunder, a plain stand-in rule: an army plunders a province it stands in at the end of the turn; one unit for every
    // 100 people gives full efficiency; the gold is up to twice the province's economy, the economy loses up to a quarter
    public static final float PLUNDER_ECONOMY_LOSS = 0.25f;
    public static final float PLUNDER_HAPPINESS_LOSS = 0.15f;

    /* ---------------- sending ---------------- */

    // the proposal goes to iToCivID: a human finds it in its message box, an AI answers now
    private static void sendProposal(int iToCivID, Message message, float fAcceptFrom) {
        if (CFG.game.getCiv(iToCivID).getControlledByPlayer()) {
            CFG.game.getCiv(iToCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(message);
        } else if (isAI_Accepting(iToCivID, message.iFromCivID, fAcceptFrom)) {
            message.onAccept(iToCivID);
        } else {
            message.onDecline(iToCivID);
        }
    }

    // plain answer rule of an AI civilization
    public static boolean isAI_Accepting(int iCivID, int iFromCivID, float fAcceptFrom) {
        return CFG.game.getCivRelation_OfCivB(iCivID, iFromCivID) >= fAcceptFrom;
    }

    private static void useDiplomacyPoints(int iCivID, int iCost) {
        Civilization civ = CFG.game.getCiv(iCivID);
        civ.setDiplomacyPoints(Math.max(0, civ.getDiplomacyPoints() - iCost));
    }

    public static void sendAllianceProposal(int iToCivID, int iFromCivID) {
        useDiplomacyPoints(iFromCivID, COST_ALLIANCE);
        sendProposal(iToCivID, new Message_Alliance(iFromCivID, 0), ACCEPT_ALLIANCE);
    }

    public static void sendNonAggressionProposal(int iToCivID, int iFromCivID, int iTurns) {
        useDiplomacyPoints(iFromCivID, COST_NON_AGGRESSION);
        sendProposal(iToCivID, new Message_NonAggressionPact(iFromCivID, iTurns), ACCEPT_NON_AGGRESSION);
    }

    public static void sendDefensivePactProposal(int iToCivID, int iFromCivID, int iTurns) {
        useDiplomacyPoints(iFromCivID, COST_DEFENSIVE_PACT);
        sendProposal(iToCivID, new Message_DefensivePact(iFromCivID, iTurns), ACCEPT_DEFENSIVE_PACT);
    }

    // iFromCivID asks iToCivID to let its army pass
    public static void sendMilitaryAccess_AskProposal(int iToCivID, int iFromCivID, int iTurns) {
        useDiplomacyPoints(iFromCivID, COST_MILITARY_ACCESS_ASK);
        sendProposal(iToCivID, new Message_MilitaryAccess_Ask(iFromCivID, iTurns), ACCEPT_MILITARY_ACCESS_ASK);
    }

    // iFromCivID offers iToCivID to let its army pass
    public static void sendMilitaryAccess_GiveProposal(int iToCivID, int iFromCivID, int iTurns) {
        useDiplomacyPoints(iFromCivID, COST_MILITARY_ACCESS_GIVE);
        sendProposal(iToCivID, new Message_MilitaryAccess_Give(iFromCivID, iTurns), ACCEPT_MILITARY_ACCESS_GIVE);
    }

    // iFromCivID offers to guarantee the independence of iToCivID
    public static void sendGuaranteeIndependence_AskProposal(int iToCivID, int iFromCivID, int iTurns) {
        useDiplomacyPoints(iFromCivID, COST_GUARANTEE);
        sendProposal(iToCivID, new Message_Independence_Ask(iFromCivID, iTurns), ACCEPT_GUARANTEE);
    }

    // iFromCivID offers iToCivID to become its vassal; the AI also wants a lord three times its size
    public static void sendOfferVasalizationProposal(int iToCivID, int iFromCivID, int iValue) {
        useDiplomacyPoints(iFromCivID, COST_VASSALIZATION);
        boolean bStrongEnough = CFG.game.getCiv(iFromCivID).getNumOfProvinces() >= CFG.game.getCiv(iToCivID).getNumOfProvinces() * 3;
        sendProposal(iToCivID, new Message_OfferVasalization(iFromCivID, iValue), bStrongEnough ? ACCEPT_VASSALIZATION : Float.MAX_VALUE);
    }

    public static void sendUnionProposal(int iToCivID, int iFromCivID) {
        useDiplomacyPoints(iFromCivID, COST_UNION);
        sendProposal(iToCivID, new Message_Union(iFromCivID, iToCivID), ACCEPT_UNION);
    }

    // iFromCivID offers to take iToCivID into its country, for the gold the dialog shows
    public static void sendDiplomaticAssociationProposal(int iToCivID, int iFromCivID) {
        useDiplomacyPoints(iFromCivID, COST_ASSOCIATION);
        sendProposal(iToCivID, new Message_DiplomaticAssociation(iFromCivID, getDiplomaticAssociation_Cost(iToCivID)), ACCEPT_ASSOCIATION);
    }

    // alliances and wars are carried out by WarManager
    public static void joinAWar(int iCivID, int iOnCivID, int iWarAgainstCivID) {
        WarManager.joinAWar(iCivID, iOnCivID, iWarAgainstCivID);
    }

    public static void kickFromAlliance(int iCivID, int iByCivID) {
        WarManager.kickFromAlliance(iCivID, iByCivID);
    }

    public static void leaveAlliance(int iCivID) {
        WarManager.leaveAlliance(iCivID);
    }

    // the gold is taken when it is sent and given back if the gift is refused
    public static void sendGift(int iToCivID, int iFromCivID, int iGold) {
        useDiplomacyPoints(iFromCivID, COST_GIFT);
        iGold = (int) Math.min(iGold, CFG.game.getCiv(iFromCivID).getMoney());
        CFG.game.getCiv(iFromCivID).setMoney(CFG.game.getCiv(iFromCivID).getMoney() - iGold);
        sendProposal(iToCivID, new Message_Gift(iFromCivID, iGold), -Float.MAX_VALUE);
    }

    // an insult: iOnCivID thinks worse of iCivID by iValue
    public static void decreaseRelation(int iCivID, int iOnCivID, int iValue) {
        useDiplomacyPoints(iCivID, COST_INSULT);
        CFG.game.setCivRelation_OfCivB(iOnCivID, iCivID, CFG.game.getCivRelation_OfCivB(iOnCivID, iCivID) - iValue);
    }

    /* ---------------- sandbox: iFromCivID changes iToCivID at no cost ---------------- */

    // iNum new units of iToCivID in the active province if it is iToCivID's, else in its first province
    public static void AddUnitsSandbox(int iToCivID, int iFromCivID, int iNum) {
        Civilization civ = CFG.game.getCiv(iToCivID);
        if (civ.getNumOfProvinces() == 0 || iNum <= 0) {
            return;
        }
        int iProvinceID = CFG.game.getActiveProvinceID();
        if (iProvinceID < 0 || CFG.game.getProvince(iProvinceID).getCivID() != iToCivID) {
            iProvinceID = civ.getProvinceID(0);
        }
        Province province = CFG.game.getProvince(iProvinceID);
        province.updateArmy(iToCivID, province.getArmyCivID(iToCivID) + iNum);
    }

    // sets the attack and defence (percent) of iToCivID's army
    public static void sendGiftSandBox(int iToCivID, int iFromCivID, int iAttack, int iDefense) {
        CFG.game.getCiv(iToCivID).setArmyAttack(iAttack);
        CFG.game.getCiv(iToCivID).setArmyDefense(iDefense);
    }

    // gives iToCivID gold, manpower and nuclear weapons
    public static void sendGiftSandBox(int iToCivID, int iFromCivID, int iGold, int iManPower, int iNuclearWeapons) {
        Civilization civ = CFG.game.getCiv(iToCivID);
        civ.setMoney(civ.getMoney() + iGold);
        civ.setManPower(civ.getManPower() + iManPower);
        civ.setNuclearWeapons(civ.getNuclearWeapons() + iNuclearWeapons);
    }

    /* ---------------- answers: iCivID answers iFromCivID ---------------- */

    private static void improveRelations(int iCivA, int iCivB, float fValue) {
        CFG.game.setCivRelation_OfCivB(iCivA, iCivB, CFG.game.getCivRelation_OfCivB(iCivA, iCivB) + fValue);
        CFG.game.setCivRelation_OfCivB(iCivB, iCivA, CFG.game.getCivRelation_OfCivB(iCivB, iCivA) + fValue);
    }

    private static void postMessage(int iCivID, Message message) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(message);
    }

    // a toast for the player whose turn it is, when no message class tells it
    private static void toastForPlayer(int iCivID, String sText, boolean bPositive) {
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            CFG.toast.setInView(sText, bPositive ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(6000);
        }
    }

    public static void acceptAlliance(int iCivID, int iFromCivID) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().addAlly(iFromCivID);
        CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().addAlly(iCivID);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        postMessage(iFromCivID, new Message_Alliance_Accepted(iCivID));
    }

    public static void declineAlliance(int iCivID, int iFromCivID) {
        postMessage(iFromCivID, new Message_Alliance_Denied(iCivID));
    }

    public static void acceptNonAggressionPact(int iCivID, int iFromCivID, int iTurns) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mNonAggressionPact.put(iFromCivID, iTurns);
        CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().mNonAggressionPact.put(iCivID, iTurns);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("NonAggressionPact") + " - " + CFG.langManager.get("OurProposalWasAccepted"), true);
    }

    public static void declineNonAggressionPact(int iCivID, int iFromCivID, int iTurns) {
        postMessage(iFromCivID, new Message_NonAggressionPact_Denied(iCivID));
    }

    public static void acceptDefensivePact(int iCivID, int iFromCivID, int iTurns) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mDefensivePact.put(iFromCivID, iTurns);
        CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().mDefensivePact.put(iCivID, iTurns);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        postMessage(iFromCivID, new Message_DefensivePact_Accepted(iCivID));
    }

    public static void declineDefensivePact(int iCivID, int iFromCivID, int iTurns) {
        postMessage(iFromCivID, new Message_DefensivePact_Denied(iCivID));
    }

    // iCivID lets the army of iFromCivID pass
    public static void acceptMilitaryAccess_Ask(int iCivID, int iFromCivID, int iTurns) {
        CFG.game.getCiv(iCivID).getCivilization_Diplomacy_GameData().mMilitaryAccess.put(iFromCivID, iTurns);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("MilitaryAccess") + " - " + CFG.langManager.get("OurProposalWasAccepted"), true);
    }

    public static void declineMilitaryAccess_Ask(int iCivID, int iFromCivID, int iTurns) {
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("MilitaryAccess") + " - " + CFG.langManager.get("ProposalWasRejected"), false);
    }

    // iFromCivID lets the army of iCivID pass
    public static void acceptMilitaryAccess_Give(int iCivID, int iFromCivID, int iTurns) {
        CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().mMilitaryAccess.put(iCivID, iTurns);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("MilitaryAccess") + " - " + CFG.langManager.get("OurProposalWasAccepted"), true);
    }

    public static void declineMilitaryAccess_Give(int iCivID, int iFromCivID, int iTurns) {
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("MilitaryAccess") + " - " + CFG.langManager.get("ProposalWasRejected"), false);
    }

    // iFromCivID guarantees the independence of iCivID
    public static void acceptGuaranteeIndependence_Ask(int iCivID, int iFromCivID, int iTurns) {
        CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().mGuarantee.put(iCivID, iTurns);
        improveRelations(iCivID, iFromCivID, RELATION_ACCEPTED);
        postMessage(iFromCivID, new Message_Independence_Ask_Accepted(iCivID));
    }

    public static void declineGuaranteeIndependence_Ask(int iCivID, int iFromCivID, int iTurns) {
        postMessage(iFromCivID, new Message_Independence_Ask_Denied(iCivID));
    }

    // iCivID becomes a vassal of iFromCivID
    public static void acceptVasalization(int iCivID, int iFromCivID) {
        CFG.game.getCiv(iCivID).setPuppetOfCivID(iFromCivID);
        postMessage(iFromCivID, new Message_Vassalization_Accepted(iCivID));
    }

    public static void declineVasalization(int iCivID, int iFromCivID) {
        postMessage(iFromCivID, new Message_Vassalization_Rejected(iCivID));
    }

    // a union: the provinces of iCivID join iFromCivID
    public static void acceptUnion(int iCivID, int iFromCivID) {
        joinCivilization(iCivID, iFromCivID);
        postMessage(iFromCivID, new Message_Union_Accepted(iCivID, iFromCivID));
    }

    public static void declineUnion(int iCivID, int iFromCivID) {
        postMessage(iFromCivID, new Message_Union_Refused(iCivID, iFromCivID));
    }

    // iCivID joins the country of iFromCivID, which pays iGold for it
    public static void acceptDiplomaticAssociation(int iCivID, int iFromCivID, int iGold) {
        CFG.game.getCiv(iFromCivID).setMoney(Math.max(0, CFG.game.getCiv(iFromCivID).getMoney() - iGold));
        joinCivilization(iCivID, iFromCivID);
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("OurProposalWasAccepted"), true);
    }

    public static void declineDiplomaticAssociation(int iCivID, int iFromCivID, int iGold) {
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("ProposalWasRejected"), false);
    }

    // the gift's gold goes to iCivID, which thinks better of the giver (one point per 25 gold, up to 20)
    public static void acceptGift(int iCivID, int iFromCivID, int iGold) {
        CFG.game.getCiv(iCivID).setMoney(CFG.game.getCiv(iCivID).getMoney() + iGold);
        CFG.game.setCivRelation_OfCivB(iCivID, iFromCivID, CFG.game.getCivRelation_OfCivB(iCivID, iFromCivID) + Math.min(20.0f, iGold / 25.0f));
    }

    // a refused gift goes back, and the giver thinks worse of iCivID
    public static void declineGift(int iCivID, int iFromCivID, int iGold) {
        CFG.game.getCiv(iFromCivID).setMoney(CFG.game.getCiv(iFromCivID).getMoney() + iGold);
        CFG.game.setCivRelation_OfCivB(iFromCivID, iCivID, CFG.game.getCivRelation_OfCivB(iFromCivID, iCivID) - 8.0f);
        toastForPlayer(iFromCivID, CFG.game.getCiv(iCivID).getCivName() + ": " + CFG.langManager.get("GiftSentBack"), false);
    }

    // every province of iCivID goes to iToCivID
    private static void joinCivilization(int iCivID, int iToCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        List<Integer> lProvinces = new ArrayList<Integer>();
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            lProvinces.add(civ.getProvinceID(i));
        }
        for (int iProvinceID : lProvinces) {
            CFG.game.getProvince(iProvinceID).setCivID(iToCivID, true);
        }
    }

    /* ---------------- values the dialogs show ---------------- */

    // strength of iCivA against iCivB in percent of both, by population
    public static int getDiplomaticAssociation_CivStrength(int iCivA, int iCivB) {
        long lA = CFG.game.getCiv(iCivA).countPopulation(), lB = CFG.game.getCiv(iCivB).countPopulation();
        return lA + lB == 0 ? 0 : (int) (100 * lA / (lA + lB));
    }

    // the gold the Proposal to join country dialog asks for
    public static int getDiplomaticAssociation_Cost(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        return (int) (((civ.getNumOfProvinces() * 10000) + civ.getNumOfUnits() + civ.countPopulation() + civ.countEconomy()) / 1.7);
    }

    // -100 when iCivB is the vassal of another civilization, else 0
    public static int getAllianceProposal_Negative_IsAVassal(int iCivA, int iCivB) {
        int iLord = CFG.game.getCiv(iCivB).getPuppetOfCivID();
        return iLord != iCivB && iLord != iCivA ? -100 : 0;
    }

    // 0 when the two civilizations share a border, else -20
    public static int getAllianceProposal_Negative_Distance(int iCivA, int iCivB) {
        Civilization civ = CFG.game.getCiv(iCivA);
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province province = CFG.game.getProvince(civ.getProvinceID(i));
            for (int j = 0; j < province.getNeighboringProvincesSize(); j++) {
                if (CFG.game.getProvince(province.getNeighboringProvinces(j)).getCivID() == iCivB) {
                    return 0;
                }
            }
        }
        return -20;
    }

    /* ---------------- each turn ---------------- */

    // messages count down and expire; pacts, access and guarantees count down and end
    public static void updateDiplomacy_NextTurn() {
        for (int i = 0; i < CFG.game.getCivsSize(); i++) {
            CFG.game.getCiv(i).getCivilization_Diplomacy_GameData().messageBox.updateMessages();
        }
        // the wait after a proposal to join a country
        if (Menu_InGame_DiplomaticAssociation.TurnsForJoinСountryPassed > 0) {
            Menu_InGame_DiplomaticAssociation.TurnsForJoinСountryPassed--;
        }
        for (int i = 1; i < CFG.game.getCivsSize(); i++) {
            Civilization_Diplomacy_GameData data = CFG.game.getCiv(i).getCivilization_Diplomacy_GameData();
            for (int iCivID : countDown(data.mNonAggressionPact)) {
                postMessage(i, new Message_NonAggressionPact_Expired(iCivID));
            }
            countDown(data.mDefensivePact);
            countDown(data.mMilitaryAccess);
            for (int iCivID : countDown(data.mGuarantee)) {
                postMessage(i, new Message_IndependenceFrom_Expired(iCivID));
                postMessage(iCivID, new Message_Independence_Expired(i));
            }
        }
    }

    // one turn less for each pact; returns the partners whose pacts ended
    private static List<Integer> countDown(Map<Integer, Integer> mPacts) {
        List<Integer> lEnded = new ArrayList<Integer>();
        for (Integer iCivID : new ArrayList<Integer>(mPacts.keySet())) {
            int iTurns = mPacts.get(iCivID) - 1;
            if (iTurns <= 0) {
                mPacts.remove(iCivID);
                lEnded.add(iCivID);
            } else {
                mPacts.put(iCivID, iTurns);
            }
        }
        return lEnded;
    }

    public static float invest_DevelopmentByGold(int iProvinceID, int iGold) {
        Province province = CFG.game.getProvince(iProvinceID);
        return Math.min(1.0f - province.getDevelopmentLevel(), iGold / (1000.0f + 2.0f * province.getEconomy()));
    }

    // the most gold that still raises the development: up to 1.0, and not more than the civ has
    public static int invest_MaxDevelopment_Gold(int iProvinceID, int iCivID) {
        Province province = CFG.game.getProvince(iProvinceID);
        int iToFull = (int) Math.ceil((1.0f - province.getDevelopmentLevel()) * (1000.0f + 2.0f * province.getEconomy()));
        return (int) Math.max(0, Math.min(CFG.game.getCiv(iCivID).getMoney(), iToFull));
    }

    // pays now; the development grows when the investment is over (BuildingsManager.updateConstructions)
    public static boolean investDevelopment(int iProvinceID, int iCivID, int iGold) {
        Civilization civ = CFG.game.getCiv(iCivID);
        if (iGold <= 0 || CFG.game.getProvince(iProvinceID).getCivID() != iCivID || civ.isInvestOrganized_Development(iProvinceID) || civ.getMoney() < iGold
                || civ.getMovePoints() < INVEST_DEVELOPMENT_MOVEMENT_COST) {
            return false;
        }
        civ.setMoney(civ.getMoney() - iGold);
        civ.setMovePoints(civ.getMovePoints() - INVEST_DEVELOPMENT_MOVEMENT_COST);
        civ.addInvest_Development(new Civilization.Invest_Development(iProvinceID, invest_DevelopmentByGold(iProvinceID, iGold), INVEST_DEVELOPMENT_TURNS));
        return true;
    }

    public static int invest_EconomyByGold(int iProvinceID, int iGold) {
        return (int) (iGold / (10.0f + CFG.game.getProvince(iProvinceID).getEconomy() / 100.0f));
    }

    // the most gold the civ can put in: all it has
    public static int invest_MaxEconomy_Gold(int iProvinceID, int iCivID) {
        return (int) Math.max(0, CFG.game.getCiv(iCivID).getMoney());
    }

    // pays now; the economy grows when the investment is over (BuildingsManager.updateConstructions)
    public static boolean investEconomy(int iProvinceID, int iCivID, int iGold) {
        Civilization civ = CFG.game.getCiv(iCivID);
        if (invest_EconomyByGold(iProvinceID, iGold) <= 0 || CFG.game.getProvince(iProvinceID).getCivID() != iCivID || civ.isInvestOrganized(iProvinceID) || civ.getMoney() < iGold
                || civ.getMovePoints() < INVEST_ECONOMY_MOVEMENT_COST) {
            return false;
        }
        civ.setMoney(civ.getMoney() - iGold);
        civ.setMovePoints(civ.getMovePoints() - INVEST_ECONOMY_MOVEMENT_COST);
        civ.addInvest(new Civilization.Invest(iProvinceID, invest_EconomyByGold(iProvinceID, iGold), INVEST_ECONOMY_TURNS));
        return true;
    }

    public static boolean addFestivalInAllProvince(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        if (civ.getNumOfProvinces() == 0 || !canAddFestival(iCivID)) {
            return false;
        }
        civ.setDiplomacyPoints(civ.getDiplomacyPoints() - FESTIVAL_DIPLOMACY_COST);
        civ.setMoney(civ.getMoney() - FESTIVAL_GOLD_PER_PROVINCE * civ.getNumOfProvinces());
        for (int i = 0; i < civ.getNumOfProvinces(); i++) {
            Province_Population population = CFG.game.getProvince(civ.getProvinceID(i)).getPopulationData();
            population.setPopulation(population.getPopulation() + population.getPopulation() / 100);
        }
        return true;
    }

    // the civ has the diplomacy points and the gold of a national celebration
    public static boolean canAddFestival(int iCivID) {
        return CFG.game.getCiv(iCivID).getDiplomacyPoints() >= FESTIVAL_DIPLOMACY_COST && CFG.game.getCiv(iCivID).getMoney() >= FESTIVAL_GOLD_PER_PROVINCE * CFG.game.getCiv(iCivID).getNumOfProvinces();
    }

    public static boolean takeLoan(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        if (civ.getLoansSize() >= LOANS_MAX) {
            return false;
        }
        civ.addLoan(LOAN_GOLD_PER_TURN, LOAN_TURNS);
        civ.setMoney(civ.getMoney() + LOAN_GOLD);
        return true;
    }

    // pays what is left of the loan at once
    public static void repayLoan(int iCivID, int iLoanID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        if (iLoanID < 0 || iLoanID >= civ.getLoansSize()) {
            return;
        }
        int iValue = civ.getLoan(iLoanID).iGoldPerTurn * civ.getLoan(iLoanID).iTurnsLeft;
        if (civ.getMoney() < iValue) {
            return;
        }
        civ.setMoney(civ.getMoney() - iValue);
        civ.removeLoan(iLoanID);
        civ.getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_Repaid(iCivID, iValue));
        if (civ.getControlledByPlayer()) {
            CFG.menuManager.rebuildInGame_Messages();
        }
    }

    // each turn every loan takes its gold per turn; a paid-off loan leaves a message
    public static void updateLoans_NextTurn(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        for (int i = civ.getLoansSize() - 1; i >= 0; i--) {
            civ.setMoney(civ.getMoney() - civ.getLoan(i).iGoldPerTurn);
            civ.getLoan(i).iTurnsLeft -= 1;
            if (civ.getLoan(i).iTurnsLeft <= 0) {
                civ.removeLoan(i);
                civ.getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_LoanRepaid(iCivID, civ.getNumOfProvinces() > 0 ? civ.getProvinceID(0) : 0));
            }
        }
    }

    public static float plunderEfficiency(int iCivID, int iProvinceID, int iUnits) {
        int iPeople = Math.max(1, CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation() / 100);
        return Math.min(1.0f, (float) iUnits / iPeople);
    }

    // the gold of a plunder at full efficiency
    public static int plunderProvinceIncome(int iCivID, int iProvinceID, int iUnits) {
        return CFG.game.getProvince(iProvinceID).getEconomy() * 2;
    }

    public static int plunderTreasuryIncome(int iCivID, int iProvinceID, int iUnits) {
        return (int) (plunderProvinceIncome(iCivID, iProvinceID, iUnits) * plunderEfficiency(iCivID, iProvinceID, iUnits));
    }

    public static float plunder_LossesEconomy_Perc(int iCivID, int iProvinceID, int iUnits) {
        return PLUNDER_ECONOMY_LOSS * plunderEfficiency(iCivID, iProvinceID, iUnits);
    }

    public static float plunder_Happiness(int iCivID, int iProvinceID, int iUnits) {
        return PLUNDER_HAPPINESS_LOSS * plunderEfficiency(iCivID, iProvinceID, iUnits);
    }

    // orders (or changes, or with 0 units drops) the plunder of the province by the civ's army standing there: the units
    // sent leave the province's army until the end of the turn; the first order costs the ideology's COST_OF_PLUNDER
    // movement points (tenths, as the dialog shows them); false when the order is refused
    public static boolean plunderProvince(int iCivID, int iProvinceID, int iUnits) {
        Civilization civ = CFG.game.getCiv(iCivID);
        Province province = CFG.game.getProvince(iProvinceID);
        for (int i = 0; i < civ.getMoveUnitsPlunderSize(); i++) {
            if (civ.getMoveUnits_Plunder(i).getFromProvinceID() == iProvinceID) {
                int iAll = province.getArmyCivID(iCivID) + civ.getMoveUnits_Plunder(i).getNumOfUnits();
                iUnits = Math.max(0, Math.min(iUnits, iAll));
                province.updateArmy(iCivID, iAll - iUnits);
                if (iUnits <= 0) {
                    civ.removeMoveUnits_Plunder(i);
                } else {
                    civ.getMoveUnits_Plunder(i).setNumOfUnits(iUnits);
                }
                return true;
            }
        }
        int iCost = getPlunderCost(iCivID);
        iUnits = Math.min(iUnits, province.getArmyCivID(iCivID));
        if (iUnits <= 0 || civ.getMovePoints() < iCost) {
            return false;
        }
        civ.setMovePoints(civ.getMovePoints() - iCost);
        province.updateArmy(iCivID, province.getArmyCivID(iCivID) - iUnits);
        civ.addMoveUnits_Plunder(new Move_Units(iProvinceID, iProvinceID, iUnits));
        return true;
    }

    public static int getPlunderCost(int iCivID) {
        return CFG.ideologiesManager.getIdeology(CFG.game.getCiv(iCivID).getIdeologyID()).COST_OF_PLUNDER;
    }

    // end of the turn: the civ's plunder orders are carried out, and the units go back to the army of the province
    public static void updatePlunder_NextTurn(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        for (int i = civ.getMoveUnitsPlunderSize() - 1; i >= 0; i--) {
            int iProvinceID = civ.getMoveUnits_Plunder(i).getFromProvinceID();
            int iUnits = civ.getMoveUnits_Plunder(i).getNumOfUnits();
            if (iUnits > 0) {
                Province province = CFG.game.getProvince(iProvinceID);
                province.updateArmy(iCivID, province.getArmyCivID(iCivID) + iUnits);
                civ.setMoney(civ.getMoney() + plunderTreasuryIncome(iCivID, iProvinceID, iUnits));
                province.setEconomy((int) (province.getEconomy() * (1.0f - plunder_LossesEconomy_Perc(iCivID, iProvinceID, iUnits))));
                if (province.getCivID() > 0 && province.getCivID() != iCivID) {
                    CFG.game.setCivRelation_OfCivB(province.getCivID(), iCivID, CFG.game.getCivRelation_OfCivB(province.getCivID(), iCivID) - 10);
                }
            }
            civ.removeMoveUnits_Plunder(i);
        }
    }
}
