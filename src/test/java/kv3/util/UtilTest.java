/*
 * Tests Util's string helpers one by one: null-safe trimming, stdout logging off the host, Base64
 * both ways, zero padding and splitting dotted IDs into four fields.
 */
package kv3.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void isNullTrimsAndTurnsNullIntoEmpty() {
		assertEquals("", Util.isNull(null));
		assertEquals("a b", Util.isNull("  a b "));
	}

	@Test
	void printLogWritesToStdoutOffTheHost() {
		PrintStream pOut = System.out;
		ByteArrayOutputStream pBuf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(pBuf, true));
		try {
			Util.printLog("hello log");
		} finally {
			// Restoring in finally keeps a failed call from leaving later tests writing into the
			// buffer.
			System.setOut(pOut);
		}
		assertEquals("hello log", pBuf.toString().trim());
	}

	@Test
	void base64RoundTripAndInvalidInput() {
		assertEquals("a2V5MTIz", new String(Util.getBase64Enc("key123".getBytes())));
		assertEquals("key123", new String(Util.getBase64Dec("a2V5MTIz".getBytes())));
		// Undecodable input yields null instead of an exception.
		assertNull(Util.getBase64Dec("not base64!".getBytes()));
	}

	@Test
	void setFormatSettingPadsWithZeros() {
		assertEquals("000", Util.setLnthInfo(3));
		assertEquals("00012", Util.setFormatSetting("12", 5));
		// A value longer than the width is returned whole, not cut.
		assertEquals("123456", Util.setFormatSetting("123456", 5));
		assertNull(Util.setFormatSetting(null, 5));
	}

	@Test
	void getOrgInfoOfOnlineIds() {
		assertArrayEquals(new String[] { "abc", "m", "-", "t" }, Util.getOrgInfo("x.fep.onl.a.Kabc.m.tx_t"));
		// After "fep.onl", "Kabc" loses its leading K and "m" is kept; the txG_ segment gives "g"
		// (or "-" when absent) and tx_ gives "t".
		assertArrayEquals(new String[] { "abc", "m", "g", "t" }, Util.getOrgInfo("x.fep.onl.a.Kabc.m.txG_g.tx_t"));
		// A segment matching neither prefix, like "skip", is passed over.
		assertArrayEquals(new String[] { "abc", "m", "g", "t" }, Util.getOrgInfo("x.fep.onl.a.Kabc.m.skip.txG_g.tx_t"));
	}

	@Test
	void getOrgInfoOfFtpIds() {
		// The part after txG_ picks the label: obd and ibd map to two different fixed words.
		assertArrayEquals(new String[] { "abc", "m", "송신", "t" }, Util.getOrgInfo("x.fep.ftp.Kabc.m.txG_obd.tx_t"));
		assertArrayEquals(new String[] { "abc", "m", "수신", "t" }, Util.getOrgInfo("x.fep.ftp.Kabc.m.txG_ibd.tx_t"));
	}

	@Test
	void getOrgInfoOfShortOrUnknownIds() {
		// An ID ending early leaves the later fields at their defaults: "-" for the group, null
		// for the last.
		assertArrayEquals(new String[] { "abc", "m", "-", null }, Util.getOrgInfo("x.fep.onl.a.Kabc.m"));
		// An unknown channel or a prefix other than fep gives an all-null array of four.
		assertArrayEquals(new String[4], Util.getOrgInfo("x.fep.bat.a.Kabc.m.tx_t"));
		assertArrayEquals(new String[4], Util.getOrgInfo("x.eai.onl.a.Kabc.m.tx_t"));
	}
}
