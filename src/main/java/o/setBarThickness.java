/*
 * Fluent builder that records a length, a color and an owner, then passes itself to a new
 * setProgress in build. Each setter returns this so calls can be chained. The static getters read
 * the fields back from a given builder, and each field stays null until its setter is called.
 */
package o;

public final class setBarThickness {
    private setArrowShaftLength length;
    private getColor color;
    private findRealOwner owner;

    public final setProgress build() {
        return new setProgress(this, null);
    }

    public final setBarThickness setOwner(findRealOwner owner) {
        this.owner = owner;
        return this;
    }

    public final setBarThickness setColor(getColor color) {
        this.color = color;
        return this;
    }

    public final setBarThickness setLength(setArrowShaftLength length) {
        this.length = length;
        return this;
    }

    static findRealOwner getOwner(setBarThickness builder) {
        return builder.owner;
    }

    static setArrowShaftLength getLength(setBarThickness builder) {
        return builder.length;
    }

    static getColor getColor(setBarThickness builder) {
        return builder.color;
    }
}
