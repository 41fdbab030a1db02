package o

// Types the first commit names in interfaces of this package and declares nowhere. Nothing calls a member of
// them (no implementation or caller of those interfaces is in the tree), so they carry no members.

/** What PayloadSink extends: a receiver of payloads. */
interface Sink

/** The guideline a GuidelineSource exposes. */
interface VerticalGuideline

/** A part of a motion transition (KeyframeSource). */
interface TransitionPart

/** The key positions of a KeyframeSource. */
interface KeyPositions

/** Base, snapshot and frames of a LinkedNode. */
interface NodeBase
interface NodeSnapshot
interface FrameSet

/** The element and container roles and the children of a Hierarchy. */
interface HierarchyElement
interface HierarchyContainer
interface ChildNode

/** The tag and options of an EncodedEvent. */
interface EventTag
interface EventOptions

/** The scene an EmptySceneHolder holds; EMPTY is the shared empty one. */
class SceneData<V> {
    companion object {
        @JvmField
        val EMPTY: SceneData<Any> = SceneData()
    }
}
