/*
 * Collects five numbers, a paint and a state through chainable setters, then hands itself to
 * ColorConfig in build. The static getters let package code read the fields back, and any field
 * never set stays null.
 */
package app;

// Numeric values are stored with the sign bit cleared.
public final class ColorConfigBuilder {
    private Integer firstInt;
    private Long longValue;
    private Integer fourthInt;
    private Integer thirdInt;
    private PaintConfig paint;
    private ConfigState state;
    private Integer secondInt;

    public final ColorConfigBuilder setFirstInt(Integer firstInt) {
        // The mask needs unboxing, so a null argument throws NullPointerException; for example -1
        // is stored as 2147483647 while 5 stays 5.
        this.firstInt = firstInt & Integer.MAX_VALUE;

        return this;
    }

    public final ColorConfigBuilder setLongValue(Long longValue) {
        // Same masking on 64 bits: -1L becomes Long.MAX_VALUE, and a null argument throws
        // NullPointerException.
        this.longValue = longValue & Long.MAX_VALUE;

        return this;
    }

    public final ColorConfigBuilder setFourthInt(Integer fourthInt) {
        this.fourthInt = fourthInt & Integer.MAX_VALUE;

        return this;
    }

    public final ColorConfigBuilder setThirdInt(Integer thirdInt) {
        this.thirdInt = thirdInt & Integer.MAX_VALUE;

        return this;
    }

    public final ColorConfigBuilder setSecondInt(Integer secondInt) {
        this.secondInt = secondInt & Integer.MAX_VALUE;

        return this;
    }

    public final ColorConfig build() {
        // Hands over the builder itself with a null second argument; nothing is checked first, so
        // unset fields reach it as null.
        return new ColorConfig(this, null);
    }

    public final ColorConfigBuilder setPaint(PaintConfig paint) {
        // Stored as given, null included; unlike the numeric setters, there is no masking.
        this.paint = paint;

        return this;
    }

    public final ColorConfigBuilder setState(ConfigState state) {
        this.state = state;

        return this;
    }

    static Long getLongValue(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.longValue;
    }

    static Integer getFirstInt(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.firstInt;
    }

    static Integer getSecondInt(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.secondInt;
    }

    static Integer getFourthInt(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.fourthInt;
    }

    static Integer getThirdInt(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.thirdInt;
    }

    static PaintConfig getPaint(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.paint;
    }

    static ConfigState getState(ColorConfigBuilder colorConfigBuilder) {
        return colorConfigBuilder.state;
    }
}
