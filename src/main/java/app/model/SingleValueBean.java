/*
 * Holds one public string value with no accessors or checks.
 */
package app.model;

public class SingleValueBean {

    public String value;

}
