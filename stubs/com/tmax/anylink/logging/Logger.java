// Stand-in for the integration host's logger; the real host supplies it. Hands lines on to java.util.logging.
package com.tmax.anylink.logging;

public class Logger {
	private final java.util.logging.Logger logger;

	private Logger(String name) {
		logger = java.util.logging.Logger.getLogger(name);
	}

	public static Logger getLogger(String name) {
		return new Logger(name);
	}

	public void info(String msg) {
		logger.info(msg);
	}
}
