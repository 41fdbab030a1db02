package o;

import java.util.Set;

/**
 * Mutable group state set piece by piece. Only status, visited, dependents and the vertical run
 * can be read back.
 */
public interface WidgetGroup {
    void setChain(Set<? extends VerticalRunNode> chain);

    void setChainRun(ChainRun chainRun);

    void setDependencies(Set<Widget> dependencies);

    void setDimension(Dimension dimension);

    void setFlag(boolean flag);

    void setHorizontal(boolean horizontal);

    void setLocked(boolean locked);

    void setMeasured(boolean measured);

    void setResizable(boolean resizable);

    void setResolved(boolean resolved);

    void setStatus(boolean status);

    void setVerticalRun(VerticalRun verticalRun);

    void setVisited(boolean visited);

    void setWidgetRun(WidgetRun widgetRun);

    boolean isStatus();

    boolean isVisited();

    Set<Widget> getDependents();

    VerticalRun getVerticalRun();
}
