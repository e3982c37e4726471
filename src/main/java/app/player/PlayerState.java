/*
 * Player states, each carrying the string that toString returns in place of the constant name.
 */
package app.player;

public enum PlayerState {

    MINIMIZED("minimized"),

    COLLAPSED("collapsed"),

    NORMAL("normal"),

    EXPANDED("expanded"),

    FULLSCREEN("fullscreen");

    PlayerState(String state) {
        this.value = state;
    }

    public String value;

    @Override
    public String toString() {
        return value;
    }
}
