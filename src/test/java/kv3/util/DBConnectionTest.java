/*
 * Checks DBConnection.getManagerList against H2 databases bound under the JNDI name the library
 * reads. It covers which IL_USER rows come back and in what form, that a second call started
 * mid-read does not disturb the first, and how a missing table or unbound name fails. Each test
 * binds its own named in-memory database, and rebind replaces whatever an earlier test left.
 */
package kv3.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class DBConnectionTest {

	// Does the host's part: binds an H2 DataSource as GuidAdapter_DataSource and runs the SQL.
	static void bind(String pDb, String pInit, String... pSql) throws Exception {
		JdbcDataSource pDs = new JdbcDataSource();
		// An empty pInit gives a database with no IL_USER table, which the missing-table case
		// relies on.
		pDs.setURL("jdbc:h2:mem:" + pDb + ";DB_CLOSE_DELAY=-1" + pInit);
		try (Connection pCon = pDs.getConnection()) {
			for (String pStmt : pSql)
				pCon.createStatement().execute(pStmt);
		}
		new InitialContext().rebind("GuidAdapter_DataSource", pDs);
	}

	// Wraps each java.sql object the job gets; the first next() runs a second getManagerList, as
	// another thread would at that moment.
	static int pNested;
	static Object wrap(Object pReal, Class<?> pType) {
		// Every java.sql interface a proxied call returns is wrapped again, so the chain
		// DataSource, Connection, Statement, ResultSet all pass through this handler and next() on
		// the rows is seen.
		return Proxy.newProxyInstance(DBConnectionTest.class.getClassLoader(), new Class<?>[] { pType }, (pProxy, pMethod, pArgs) -> {
			// The post-decrement lets only the first next() fire when pNested is 1; the nested
			// call also runs through the proxies but finds pNested at 0, so it does not recurse.
			if (pMethod.getName().equals("next") && pNested-- > 0)
				assertEquals(2, DBConnection.getManagerList().size());
			Object pResult = pMethod.invoke(pReal, pArgs);
			Class<?> pReturn = pMethod.getReturnType();
			// Primitive and other non-java.sql results, such as next()'s boolean, are returned
			// unwrapped.
			return pReturn.getName().startsWith("java.sql.") && pReturn.isInterface() ? wrap(pResult, pReturn) : pResult;
		});
	}

	static final String SCHEMA = ";INIT=RUNSCRIPT FROM 'classpath:il_user.sql'";

	@Test
	void managerListHoldsOnlyFtpRowsByUserId() throws Exception {
		// The ONL row C03 is dropped and the FTP rows come back as "id|number", sorted by user id,
		// not insertion order.
		bind("ftp", SCHEMA, "INSERT INTO IL_USER VALUES ('B02','5550102','FTP'), ('C03','5550103','ONL'), ('A01','5550101','FTP')");
		assertEquals(Arrays.asList("A01|5550101", "B02|5550102"), DBConnection.getManagerList());
		// a call that overlaps another keeps its own connection, statement and rows
		InitialContext pCtx = new InitialContext();
		// The proxy wraps the real data source bound just above, so results stay those of the same
		// rows.
		pCtx.rebind("GuidAdapter_DataSource", wrap(pCtx.lookup("GuidAdapter_DataSource"), DataSource.class));
		pNested = 1;
		assertEquals(Arrays.asList("A01|5550101", "B02|5550102"), DBConnection.getManagerList());
	}

	@Test
	void managerListIsEmptyWithoutFtpRowsAndFailsWithoutTable() throws Exception {
		bind("onl", SCHEMA, "INSERT INTO IL_USER VALUES ('C03','5550103','ONL')");
		assertTrue(DBConnection.getManagerList().isEmpty());
		// the SQLException of a missing table reaches the caller
		bind("none", "");
		// Database "none" was bound without INIT, so the query hits a missing table.
		assertThrows(SQLException.class, DBConnection::getManagerList);
	}

	@Test
	void unboundNameThrows() {
		Exception e = assertThrows(Exception.class, () -> DBConnection.getConnection("No_DataSource"));
		// The message carries the name that was looked up, in brackets.
		assertEquals("DataSource is null [No_DataSource]", e.getMessage());
	}
}
