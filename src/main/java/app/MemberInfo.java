package app;

/** The visibility and kind details of a callable member. */
public interface MemberInfo {
}
