// Stand-in for the integration host's class; the real host supplies it.
package com.tmax.anylink.common;

public class AnyLinkException extends Exception {
}
