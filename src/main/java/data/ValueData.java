/*
 * Holds a string value, an int code and a long expiry; toString prints all three.
 */
package data;

public final class ValueData {
    public String value;
    public int code;
    public long expired;

    @Override
    public final String toString() {
        return "ValueData{value=\'" + this.value + "\', code="
                + this.code
                + ", expired="
                + this.expired
                + '}';
    }
}
