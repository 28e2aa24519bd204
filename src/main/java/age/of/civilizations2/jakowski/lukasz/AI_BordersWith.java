/*
 * Counts border connections with one other civilization; the single-argument constructor starts
 * that count at one.
 */
package age.of.civilizations2.jakowski.lukasz;

public class AI_BordersWith {
	public int iWithCivID;
	public int iNumOfConnections = 0;
	public AI_BordersWith(int iWithCivID) {
		this.iWithCivID = iWithCivID;
		iNumOfConnections=1;
	}
	public AI_BordersWith(int iWithCivID,int iNumOfConnections) {
		this.iWithCivID = iWithCivID;
		this.iNumOfConnections = iNumOfConnections;
	}
}
