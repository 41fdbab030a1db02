package o;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

/**
 * Mutable group state set piece by piece. Only status, visited, dependents and the vertical run
 * can be read back.
 */
public interface DescriptorRendererSettings {
    void setChain(Set<? extends DescriptorRendererModifier> chain);

    void setChainRun(ClassifierNamePolicy chainRun);

    void setDependencies(Set<FqName> dependencies);

    void setDimension(RenderingFormat dimension);

    void setFlag(boolean flag);

    void setHorizontal(boolean horizontal);

    void setLocked(boolean locked);

    void setMeasured(boolean measured);

    void setResizable(boolean resizable);

    void setResolved(boolean resolved);

    void setStatus(boolean status);

    void setVerticalRun(AnnotationArgumentsRenderingPolicy verticalRun);

    void setVisited(boolean visited);

    void setWidgetRun(ParameterNameRenderingPolicy widgetRun);

    boolean isStatus();

    boolean isVisited();

    Set<FqName> getDependents();

    AnnotationArgumentsRenderingPolicy getVerticalRun();
}
