/*
 * Gateway record whose setFlags writes extraFlags instead of the inherited flags, plus a room-id
 * array that starts as two nulls.
 */
package unnamed;

import java.io.Serializable;

public class GateWayExtInfo extends GateWayInfo implements Serializable
{
	private int extraFlags;
	private String[] roomIds = new String[2];

	@Override
	public void setFlags(int flags)
	{
		this.extraFlags = flags;
	}

	public void setRoomIds(String[] roomIds)
	{
		this.roomIds = roomIds;
	}
	
}
