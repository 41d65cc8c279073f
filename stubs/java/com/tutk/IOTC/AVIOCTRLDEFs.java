package com.tutk.IOTC;

/**
 * Stand-in for the P2P camera SDK's IO-control message builders (the SDK itself cannot be had).
 * Each request is the channel as a little-endian int followed by its value bytes, padded to 8.
 */
public class AVIOCTRLDEFs {

	static byte[] message(int channel, byte... values) {
		byte[] data = new byte[Math.max(8, 4 + values.length)];
		data[0] = (byte) channel;
		data[1] = (byte) (channel >> 8);
		data[2] = (byte) (channel >> 16);
		data[3] = (byte) (channel >> 24);
		System.arraycopy(values, 0, data, 4, values.length);
		return data;
	}

	public static class SMsgAVIoctrlSetStreamCtrlReq {
		public static byte[] parseContent(int channel, byte quality) {
			return message(channel, quality);
		}
	}

	public static class SMsgAVIoctrlSetVideoModeReq {
		public static byte[] parseContent(int channel, byte mode) {
			return message(channel, mode);
		}
	}

	/**
	 * control is the direction (0 stops, 1 up, 2 down, 3 left, 6 right), speed the motor speed.
	 */
	public static class SMsgAVIoctrlPtzCmd {
		public static byte[] parseContent(byte control, byte speed, byte point, byte limit,
				byte aux, byte channel) {
			return new byte[] { control, speed, point, limit, aux, channel, 0, 0 };
		}
	}

	public static class SMsgAVIoctrlGetSupportStreamReq {
		public static byte[] parseContent() {
			return new byte[4];
		}
	}

	public static class SMsgAVIoctrlDeviceInfoReq {
		public static byte[] parseContent() {
			return new byte[4];
		}
	}

	public static class SMsgAVIoctrlGetAudioOutFormatReq {
		public static byte[] parseContent() {
			return message(0);
		}
	}
}
