package o;

/** Reads the name a member declares for its property. */
public interface MemberIntrospector {
    LabeledText findName(BeanMember member);
}
