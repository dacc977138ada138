/*
 * Checks each structure field's physical name for "ab" and returns a map from every field to true
 * when the name contains it, false otherwise.
 */
package kv3.util;

import com.tmax.anylink.api.validation.DefaultMessageValidityHandler;
import com.tmax.anylink.common.AnyLinkException;
import com.tmax.anylink.logging.Logger;
import com.tmaxsoft.promapper.structure.StructureFieldType;

import java.util.HashMap;
import java.util.Map;

public class MetaValidityCheck extends DefaultMessageValidityHandler{
	private static Logger logger = Logger.getLogger(MetaValidityCheck.class.getName());

	public Map<StructureFieldType, Boolean> messageMetaCheck(StructureFieldType[] fieldTypes) throws AnyLinkException { 
		logger.info("== PhysicalName : ");
		logger.info("== PhysicalName : ");
		logger.info("== PhysicalName : ");
		logger.info("== PhysicalName : ");
		Map<StructureFieldType, Boolean> ret = new HashMap<StructureFieldType, Boolean>();
		logger.info("== PhysicalName : ");
		// A null array throws NullPointerException here.
		for ( StructureFieldType type : fieldTypes ) {
			logger.info("== PhysicalName : " + type.getPhysicalName());
			// The match is case-sensitive, so "AB" gives false, and a null physical name throws
			// NullPointerException.
			if ( type.getPhysicalName( ).contains("ab") ) {
				ret.put( type, true );
			}
			else {
				ret.put( type, false );
			} 
		} 
		return ret;
	}

}
