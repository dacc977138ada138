// Stand-in for the integration host's class; the real host supplies it.
package com.tmax.anylink.api.validation;

public class DefaultMessageValidityHandler {
}
