/*
 * Holds the camera library's shared constants: a storage path, string keys for account, camera and
 * image values, a property-name list, lookup tables for resolutions and video codecs, and enums
 * for connection modes, models, statuses, set results, playback and PTZ commands. It defines no
 * methods, so other code reads these values directly.
 */
package com.solbevex.camlib;

public class ConstantValue {

	public static final String SOSOCAM_PATH = "/mnt/sdcard/SOSOCAM/";
	
	public static final String SID = "sid";
	public static final String AID = "aid";
	public static final String PID = "pid";
	public static final String DID = "did";
	public static final String SSID = "ssid";
	public static final String ENCRYPTION = "encryption";
	
	public static final String ID = "id";
	public static final String ACCOUNT = "account";
	public static final String PWD = "pwd";
	public static final String REMEBER_USERNAME = "remeber username";
	public static final String REMEBER_PWD = "remeber pwd";
	
	public static final String FILE_NAME = "account_info";
	
	public static final String IMAGE_ID = "image_id";
	public static final String IMAGE_PATH = "image_path";
	
	public static final String STR_NAME_LIST = "name_list";
	public static final String STR_VALUE_LIST = "value_list";
	/* NUL-separated list of property names */
	public static final String STR_INIT_PROPERTIES = "model" + '\0' + "resolution_capability" + '\0';

	/**
	 * Entries 0 to 11 list, in the same order, the sizes of the RESOLUTION constants, so
	 * RESOLUTION.ordinal() indexes this table; for example, VGA has ordinal 6 and maps to
	 * "640*480". Entries 12 to 18 have no matching constant.
	 */
	public static String [] RESOLUTION_TABLE = 
	{
		"128*96" ,
		"160*112" ,
		"160*120" ,
		"176*144" ,
		"320*240" ,
		"352*288" ,
		"640*480" ,
		"704*576" ,
		"720*576" ,
		"800*600" ,
		"1024*768" ,
		"1280*720",
		"256*144" ,
		" 384*216" ,
		"512* 288 ",
		"640*360",
		"768*432",
		"896*504",
		"1024*576 "
	};
	
	
	/**
	 * Names follow VIDEO_CODEC order, so index 0 MJPEG pairs with MJPG, 1 MPEG with MP4S and 2
	 * H264 with H264.
	 */
	public static String [] VIDEO_CODE_TABLE = {"MJPEG" , "MPEG" , "H264"};

	/*Audio Internal buffer size*/
	public static final int AUDIO_BUFFER_SIZE = 640;///160*4

	/**
	 * Package-private, as are CAMERA_SET_RESULT and PLAY_STATUS, so only classes in
	 * com.solbevex.camlib can use it.
	 */
	enum ALARM_STATUS {
		NONE ,
		MOTION_DETECTING ,
		TRIGGER_DETECTING ,
		SOUND_DETECTING
	}

	public enum CAMERA_CONNECT_MODE {
		CONNECT_TO_CAMERA , 
		CONNECT_BY_CAMERA , 
		P2P , 
		DIRECT_TO_CAMMERA ,
	}

	public enum CAMERA_MODEL {
		RC9264 ,
		RC2409M ,
		RC2409H ,
	}

	enum CAMERA_SET_RESULT {
		SET_OK  ,
		SET_VERIFY_FAIL ,
		SET_NO_PERMISSION ,
		SET_PARAM_ERROR ,
		SET_NO_RESPONE ,
		SET_NET_ERROR
	}

	public enum CAMERA_STATUS {
		DISCONNECTED ,
		CONNECTING ,
		VERIFYING ,
		CONNECTED
	}

	/**
	 * Camera Control Error Code
	 */
	public enum CAM_ERROR {
		/**
		 * Success is the only value defined, so this enum cannot name a specific failure.
		 */
		ERROR_OK
	}

	enum PLAY_STATUS {
		STOPPED , 
		REQUESTING , 
		PLAYING
	}

	public enum PTZ_COMMAND {	
		T_STOP ,
		T_UP ,
		T_DOWN ,
		P_STOP ,
		P_LEFT ,
		P_RIGHT ,
		PT_STOP ,
		PT_UP_LEFT ,
		PT_UP_RIGHT ,
		PT_DOWN_LEFT ,
		PT_DOWN_RIGHT ,
		PT_CALIBRATION ,
		PT_CENTER ,
		T_PATROL ,
		P_PATROL ,
		TRACK_PATROL,
		SET_PRESET, 
		GO_PRESET ,
		Z_STOP ,
		Z_WIDE ,
		Z_TELE ,
		I_STOP ,
		I_OPEN ,
		I_CLOSE ,
		IR_SWITCH ,
		ALARM_IOOUT ,//报警输出状态反转
		F_STOP ,
		F_NEAR ,
		F_FAR
	}

	public enum RESOLUTION {
		SQCIF , 		/*128*96*/
		QQVGA_H112 , 	/*160*112*/
		QQVGA , 		/*160*120*/
		QCIF , 		/*176*144*/
		QVGA , 		/*320*240*/
		CIF , 		/*352*288*/
		VGA , 		/*640*480*/
		D1_W704 , 	/*704*576*/
		D1 , 		/*720*576*/
		SVGA , 		/*800*600*/
		XGA , 		/*1024*768*/
		H720P 		/*1280*720*/
	}

	public enum VIDEO_CODEC {
		MJPG  , 
		MP4S  , 
		H264
	}
}
