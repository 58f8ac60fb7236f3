/*
 * Enumerates login flows, pairing a numeric code with the credential kind each uses.
 */
package app.login;

public enum LoginType {
    LOGIN(0,"SMS"),LOGIN_PASSWORD(1,"PASSWORD"),FORGOT_PASSWORD(2,"SMS"),PASSWORD(3,"PASSWORD"),BINDING(4,"OPEN_ID");

    private int code;
    private String msg;

    LoginType(int code,String msg) {
        this.code = code;
        this.msg = msg;
    };

    /**
     * Scans values linearly; fromCode(2) gives FORGOT_PASSWORD, and an unmatched code such as 9
     * returns null.
     */
    public static LoginType fromCode(int code) {
        for (LoginType loginType: LoginType.values()) {
            if (loginType.getCode() == code) {
                return loginType;
            }
        }
        return null;
    }



    public int getCode() {return code;}
    public String getMsg() {return msg;}
}
