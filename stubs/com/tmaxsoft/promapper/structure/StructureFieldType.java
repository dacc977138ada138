// Stand-in for the integration host's message field; the real host supplies it.
package com.tmaxsoft.promapper.structure;

public class StructureFieldType {
	private String physicalName;

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}
}
