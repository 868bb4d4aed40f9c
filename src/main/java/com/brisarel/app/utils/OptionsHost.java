/*
 * Interface with no methods, so implementing it requires no behavior.
 */
package com.brisarel.app.utils;

public interface OptionsHost {

}
