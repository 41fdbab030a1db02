/*
 * Refines BaseSource with one accessor that returns a vertical guideline.
 */
package o;

public interface GuidelineSource extends BaseSource {
    VerticalGuideline getGuideline();
}
