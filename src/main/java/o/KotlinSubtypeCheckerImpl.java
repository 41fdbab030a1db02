package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl;

/** kotlin-reflect's NewKotlinTypeCheckerImpl as the RefinedKotlinSubtypeChecker the Holder builds: checks run on the served checker. */
public final class KotlinSubtypeCheckerImpl implements RefinedKotlinSubtypeChecker {
    private final NewKotlinTypeCheckerImpl checker;

    public KotlinSubtypeCheckerImpl(KotlinTypeRefiner source) {
        this.checker = new NewKotlinTypeCheckerImpl(source, KotlinTypePreparator.Default.INSTANCE);
    }

    @Override
    public KotlinTypeRefiner source() {
        return checker.getKotlinTypeRefiner();
    }

    @Override
    public OverridingUtil size() {
        return checker.getOverridingUtil();
    }

    @Override
    public boolean accepts(KotlinType subtype, KotlinType supertype) {
        return checker.isSubtypeOf(subtype, supertype);
    }

    @Override
    public boolean acceptsReverse(KotlinType a, KotlinType b) {
        return checker.equalTypes(a, b);
    }
}
