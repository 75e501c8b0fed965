/*
 * Mutable holder of account and server settings; every field is public and starts as an empty
 * string.
 */
package com.syrodex.sdk.util.log.data;

public class Profile {
    public String ISDNNumber = "";
    public String username = "";
    public String password = "";
    public String localIp = "";
    public String serverIPAddress = "";
    public String serverDomain = "";
}
