/*
 * Invitation events, each carrying the string that toString returns in place of the constant name.
 */
package app.player;

public enum InviteEvent {

    CLICK("click"),

    /**
     * 邀约成功
     */
    INVITATION_ACCEPTED("invitationAccept");

    InviteEvent(String event) {
        this.value = event;
    }

    public String value;

    @Override
    public String toString() {
        return value;
    }
}
