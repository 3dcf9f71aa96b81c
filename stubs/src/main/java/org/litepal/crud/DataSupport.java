/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud), written from the app's callers: the base
 * class of a bean that LitePal could store. The app calls none of its storage methods, so it is
 * only the base class.
 */
package org.litepal.crud;

public class DataSupport {

    protected DataSupport() {
    }
}
