/*
 * Serializable configuration that adds feature bits, four enable and disable masks, a node filter
 * and a node factory to the base configuration. Changes are made by copying: each private
 * constructor clones every field of an existing node and overrides one aspect, the settings, the
 * flag bits or the factory. withSettings and withFlags return such copies instead of mutating the
 * receiver.
 */
package o;

import java.io.Serializable;

public final class Node extends ConfigBase implements Serializable {
    /**
     * Shared by every node built with the public root constructor; only the factory-taking
     * constructor swaps it, and the other copies inherit whatever the source node holds.
     */
    private static NodeFactory defaultFactory = new DefaultNodeFactory();
    int extraEnabledMask;
    int extraDisabledMask;
    NodeFilter filter;
    public NodeFactory factory;
    public int features;
    int disabledMask;
    int enabledMask;

    public Node(SharedSettings settings, SubtypeRegistry subtypes, OverlayTable overlays, NameTable names, OverrideTable overrides) {
        super(settings, subtypes, overlays, names, overrides);
        // Feature bits start from the defaults the base computes for NodeFeature; all four masks
        // start at zero.
        this.features = defaultFlags(NodeFeature.class);
        this.filter = null;
        this.factory = defaultFactory;
        this.enabledMask = 0;
        this.disabledMask = 0;
        this.extraEnabledMask = 0;
        this.extraDisabledMask = 0;
    }

    private Node(Node node, SharedSettings settings) {
        super(node, settings);
        this.features = node.features;
        this.filter = node.filter;
        this.factory = node.factory;
        this.enabledMask = node.enabledMask;
        this.disabledMask = node.disabledMask;
        this.extraEnabledMask = node.extraEnabledMask;
        this.extraDisabledMask = node.extraDisabledMask;
    }

    private Node(Node node, int flags, int features, int enabledMask, int disabledMask, int extraEnabledMask, int extraDisabledMask) {
        super(node, flags);
        this.features = features;
        this.filter = node.filter;
        this.factory = node.factory;
        this.enabledMask = enabledMask;
        this.disabledMask = disabledMask;
        this.extraEnabledMask = extraEnabledMask;
        this.extraDisabledMask = extraDisabledMask;
    }

    public Node(Node node, NodeFactory factory) {
        super(node);
        this.features = node.features;
        this.filter = node.filter;
        this.factory = factory;
        this.enabledMask = node.enabledMask;
        this.disabledMask = node.disabledMask;
        this.extraEnabledMask = node.extraEnabledMask;
        this.extraDisabledMask = node.extraDisabledMask;
    }

    @Override // o.ConfigBase
    public final ConfigBase withSettings(SharedSettings newSettings) {
        // Returns this when the very same settings object is passed, so repeated calls with
        // identical settings allocate nothing.
        return this.settings == newSettings ? this : new Node(this, newSettings);
    }

    @Override // o.ConfigBase
    public final ConfigBase withFlags(int flags) {
        // Always allocates, even if the flags equal the current ones; features and all masks carry
        // over untouched.
        return new Node(this, flags, this.features, this.enabledMask, this.disabledMask, this.extraEnabledMask, this.extraDisabledMask);
    }
}
