/*
 * Port build option: makes port building urgent when a coastal region has no port, and otherwise
 * scores by unbuilt ports.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_Build_Option_Port extends AI_Build_Option {

	AI_Build_Option_Port(){}
	
	@Override
	public AI_Build getData(int iCivID) {
		return new AI_Build_Port(iCivID, getMoney(iCivID));
	}

	@Override
	public float getScore(int iCivID) {
		try{
		// A flat score of 40 is returned for any populated sea-access region without a port,
		// checked only while there are more regions than ports.
		if (CFG.game.getCiv(iCivID).getCivRegionsSize() > CFG.game.getCiv(iCivID).iNumOf_Ports)
			for (int i=0; i<CFG.game.getCiv(iCivID).getCivRegionsSize(); i++)
				if (CFG.game.getCiv(iCivID).getCivRegion(i).getSeaAccess() && CFG.game.getCiv(iCivID).getCivRegion(i).getProvincesSize() > 0 && !CFG.game.getCiv(iCivID).getCivRegion(i).getSeaAccess_HavePort())
					return 40.0f;
		}catch(NullPointerException e){}
		// Ports are measured against provinces with sea access, with a floor of 1 so the division
		// never divides by zero.
		return CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_PORT * (1.0f-(float)CFG.game.getCiv(iCivID).iNumOf_Ports/Math.max(CFG.game.getCiv(iCivID).getSeaAccess_Provinces_Size(),1));
	}
}
