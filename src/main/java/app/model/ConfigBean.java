/*
 * Mutable holder for a numbered label and its text. The fields are public and each setter only
 * assigns.
 */
package app.model;

public class ConfigBean {


    public int number;
    public String label;
    public String text;


    public void setNumber(int number) {
        this.number = number;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
    }
}
