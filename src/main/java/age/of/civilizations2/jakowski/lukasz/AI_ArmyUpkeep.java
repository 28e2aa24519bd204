/*
 * Records one province's military upkeep for a civilization, truncated to an int, alongside a
 * score starting at zero.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_ArmyUpkeep {
	public float fScore = 0f;
	public int iProvinceID;
	public int iCost;
	public AI_ArmyUpkeep(int iCivID,int iProvinceID) {
		this.iProvinceID = iProvinceID;
		this.iCost = (int)CFG.game_NextTurnUpdate.getMilitaryUpkeep(iProvinceID,iCivID);
	}
}
