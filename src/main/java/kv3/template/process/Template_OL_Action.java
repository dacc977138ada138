/*
 * Carries one public flag, false by default until something sets it.
 */
package kv3.template.process;

public class Template_OL_Action {
	// true on the host: Util.printLog writes to the logger, else to stdout
	public boolean HOST_CHECK;
}
