/*
 * Decodes packed DOS time and date words into one date value, computed once in the constructor.
 * Equality, hashing and text use only the two raw ints, so two instances are equal exactly when
 * both packed words match.
 */
package o;

public final class DosDateTime {
    private int dosTime;
    private int dosDate;
    public final double dateValue;

    public DosDateTime(int time, int date) {
        // Both fields are assigned first because the decode below reads the fields, not the
        // parameters; seconds are stored halved, so a low five-bit value of 29 becomes 58.
        this.dosTime = time;
        this.dosDate = date;
        // unpack the DOS bit fields: year/month/day from the date, hour/minute/2-second units from the time
        dateValue = DosTimes.Converter.toDateValue(DosTimes.CONVERTER,
                    (dosDate >>> 9 & 127) + 1980,
                    dosDate >>> 5 & 15,
                    dosDate & 31,
                    dosTime >>> 11 & 31,
                    dosTime >>> 5 & 63,
                    (dosTime & 31) << 1);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DosFileDateTime(dosTime=").append(dosTime)
                .append(", dosDate=").append(dosDate).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return 31 * dosTime + dosDate;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ||
                other instanceof DosDateTime &&
                        dosTime == ((DosDateTime) other).dosTime &&
                        dosDate == ((DosDateTime) other).dosDate;
    }
}
