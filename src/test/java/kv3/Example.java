/*
 * Plays the host's part by seeding an in-memory H2 database and binding it under the JNDI name the
 * library reads, then calls each library job and prints its result. The database and its binding
 * must exist before DBConnection.getManagerList runs. The Util and MetaValidityCheck calls share
 * no state with it or with each other.
 */
package kv3;

import java.sql.Connection;
import java.util.Arrays;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;

import com.tmaxsoft.promapper.structure.StructureFieldType;

import kv3.util.DBConnection;
import kv3.util.MetaValidityCheck;
import kv3.util.Util;

/** Does the host's part and runs the library's jobs: mvn -q test-compile exec:java */
public class Example {

	public static void main(String[] args) throws Exception {
		JdbcDataSource pDs = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection
		// closes; without it the table and rows would be gone before getManagerList connects.
		pDs.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:il_user.sql'");
		try (Connection pCon = pDs.getConnection()) {
			// Two FTP rows and one ONL row, so the tests' rules predict [F01|5550101,
			// F02|5550102]: ONL is dropped and the rest are sorted by user id.
			pCon.createStatement().execute("INSERT INTO IL_USER VALUES ('F02','5550102','FTP'), ('O01','5550201','ONL'), ('F01','5550101','FTP')");
		}
		new InitialContext().rebind("GuidAdapter_DataSource", pDs);
		System.out.println("FTP managers: " + DBConnection.getManagerList());

		StructureFieldType[] pFields = new StructureFieldType[3];
		// Only a name containing lowercase "ab" passes, so this prints cust_abbr true, CUST_AB
		// false and cust_no false.
		String[] pNames = { "cust_abbr", "CUST_AB", "cust_no" };
		for (int i = 0; i < pFields.length; i++) {
			pFields[i] = new StructureFieldType();
			pFields[i].setPhysicalName(pNames[i]);
		}
		for (java.util.Map.Entry<StructureFieldType, Boolean> e : new MetaValidityCheck().messageMetaCheck(pFields).entrySet())
			System.out.println("valid " + e.getKey().getPhysicalName() + ": " + e.getValue());

		// Per UtilTest, the online ID gives [abc, m, g, t] and the ftp ID gives abc, m, the
		// outbound label and t.
		System.out.println("online: " + Arrays.toString(Util.getOrgInfo("x.fep.onl.a.Kabc.m.txG_g.tx_t")));
		System.out.println("ftp: " + Arrays.toString(Util.getOrgInfo("x.fep.ftp.Kabc.m.txG_obd.tx_t")));
		// Prints 00012: the value is zero-padded on the left to width 5.
		System.out.println("setFormatSetting(\"12\", 5): " + Util.setFormatSetting("12", 5));
		System.out.println("Base64: " + new String(Util.getBase64Dec(Util.getBase64Enc("kv3-util".getBytes()))));
		// HOST_CHECK is never set here, so the line goes to stdout.
		Util.printLog("printLog: off the host, to stdout");
	}
}
