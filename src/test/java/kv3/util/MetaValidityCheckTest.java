/*
 * Checks that messageMetaCheck maps every given field to a flag, true only when its physical name
 * contains lowercase "ab". The match is case-sensitive: "AB" fails.
 */
package kv3.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.tmaxsoft.promapper.structure.StructureFieldType;

class MetaValidityCheckTest {

	static StructureFieldType field(String pName) {
		StructureFieldType pField = new StructureFieldType();
		pField.setPhysicalName(pName);
		return pField;
	}

	@Test
	void validOnlyWhenPhysicalNameContainsLowerAb() throws Exception {
		StructureFieldType pAb = field("x_ab_y"), pUpper = field("AB"), pNone = field("cd");
		Map<StructureFieldType, Boolean> pRet = new MetaValidityCheck().messageMetaCheck(new StructureFieldType[] { pAb, pUpper, pNone });
		// An entry for every field, including invalid ones.
		assertEquals(3, pRet.size());
		assertTrue(pRet.get(pAb));
		assertFalse(pRet.get(pUpper));
		assertFalse(pRet.get(pNone));
	}
}
