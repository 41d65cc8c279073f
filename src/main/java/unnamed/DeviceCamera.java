package unnamed;

import com.tutk.IOTC.Camera;

/**
 * A P2P camera of the user's: the SDK session plus the name, UID and login it was opened with, and
 * the audio mode (0 none, 1 listening, 2 speaking) it was left in.
 */
public class DeviceCamera extends Camera {
	public String name;
	public String uid;
	public String user;
	public String password;
	public int audioMode = 0;

	public DeviceCamera(String name, String uid, String user, String password) {
		this.name = name;
		this.uid = uid;
		this.user = user;
		this.password = password;
	}
}
