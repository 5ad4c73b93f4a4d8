/*
 * Plain key and value string pair with public fields and no methods.
 */
package app.model;

public class StringPair {
    public String key;
    public String value;
}
