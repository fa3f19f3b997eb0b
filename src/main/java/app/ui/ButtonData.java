/*
 * Holds one user-defined button: its label, its command string, and a view field that starts null.
 */
package app.ui;

import android.view.View;

public class ButtonData {
    public String name;
    public String command;
    public View view;
    public ButtonData(String name, int color, String command){
        this.name = name;
        this.command = command;
    }
}
