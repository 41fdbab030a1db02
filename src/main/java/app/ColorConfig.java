package app;

/** The values a ColorConfigBuilder collected, read once through its static accessors. */
public final class ColorConfig {
    private final Integer firstInt;
    private final Long longValue;
    private final Integer secondInt;
    private final Integer thirdInt;
    private final Integer fourthInt;
    private final PaintConfig paint;
    private final ConfigState state;

    ColorConfig(ColorConfigBuilder builder, Object unused) {
        this.firstInt = ColorConfigBuilder.getFirstInt(builder);
        this.longValue = ColorConfigBuilder.getLongValue(builder);
        this.secondInt = ColorConfigBuilder.getSecondInt(builder);
        this.thirdInt = ColorConfigBuilder.getThirdInt(builder);
        this.fourthInt = ColorConfigBuilder.getFourthInt(builder);
        this.paint = ColorConfigBuilder.getPaint(builder);
        this.state = ColorConfigBuilder.getState(builder);
    }
}
