/*
 * Writes bean properties to an XmlOutputGenerator, placing attribute properties before element
 * properties. The first constructor reorders the properties so that attributes come first and
 * counts them in readCount. It then derives a masked-property bitset, one QName per property and
 * the index of the first required property, all aligned with the new order; the other constructors
 * share these from their source. writeFields and writeFieldsFiltered walk that order, setting the
 * generator's name, required and masked flags before each property and leaving attribute mode once
 * readCount properties are done. Other generators go to the base writer.
 */
package app;

import java.util.BitSet;
import java.util.Set;

import javax.xml.namespace.QName;

import o.WriteContext;

public abstract class XmlBeanWriterBase extends BeanWriterBase {
    /**
     * Key under which a property's settings map holds its XmlInfo; every constructor loop below
     * reads it.
     */
    public static final String XML_INFO_KEY = new String("xmlInfo");
    /**
     * Count of attribute properties, which the constructor moves to the front; indices below it
     * are written in attribute mode. It stays 0 when no property is an attribute.
     */
    private int readCount;
    /**
     * Bit i is set when properties[i] is masked. It is left null when none is, so the write loops
     * skip the lookup.
     */
    private BitSet writeMask;
    /**
     * qNames[i] is the XML name for properties[i]. It is built after the reordering, so its
     * indices match the final property order that both write loops use.
     */
    private QName[] qNames;
    /**
     * Index of the first property whose XmlInfo is marked required, or -1 when none is.
     */
    private int firstRequired;

    public XmlBeanWriterBase(BeanWriterBase from) {
        super(from);
        this.readCount = 0;
        this.firstRequired = -1;
        {
            // move attribute properties to the beginning
            int start = 0;
            // Scans to the first attribute property. start ends at that property's index, or at
            // properties.length when there is none, in which case nothing moves. A property with
            // no settings or no XmlInfo counts as an element.
            for (BeanPropertyFiller prop : properties) {
                XmlInfo info = (XmlInfo) (prop.settings == null ? null : prop.settings.get(XML_INFO_KEY));
                if (info != null && info.attribute) {
                    break;
                }
                ++start;
            }
            if (start < properties.length) {
                // keep the relative order of the moved properties
                BeanPropertyFiller[] old = properties;
                // old aliases properties, so the shifts reorder the writer's own array in place.
                // filteredProperties, when present, gets the same shifts so that both arrays stay
                // index-aligned.
                BeanPropertyFiller[] oldV = filteredProperties;
                int next = 0;
                // Each attribute property at i moves to slot next, and old[next..i) shifts one
                // place right. Example: E1,A1,E2,A2 becomes A1,E1,E2,A2 at i=1, then A1,A2,E1,E2
                // at i=3, giving readCount 2. Shifts only touch slots up to i, so later reads of
                // old[i] still see unmoved entries.
                for (int i = 0, len = old.length; i < len; ++i) {
                    BeanPropertyFiller prop = old[i];
                    XmlInfo info = (XmlInfo) (prop.settings == null ? null : prop.settings.get(XML_INFO_KEY));
                    if (info != null && info.attribute) {
                        int diff = i - next;
                        if (diff > 0) {
                            System.arraycopy(old, next, old, next + 1, diff);
                            old[next] = prop;
                            if (oldV != null) {
                                // The filtered entry at i is saved before the copy overwrites that
                                // slot.
                                BeanPropertyFiller ser = oldV[i];
                                System.arraycopy(oldV, next, oldV, next + 1, diff);
                                oldV[next] = ser;
                            }
                        }
                        ++next;
                    }
                }
                this.readCount = next;
            }
        }
        {
            BitSet writeMask = null;
            for (int i = 0, len = properties.length; i < len; ++i) {
                BeanPropertyFiller prop = properties[i];
                XmlInfo info = (XmlInfo) (prop.settings == null ? null : prop.settings.get(XML_INFO_KEY));
                if (info != null && info.masked) {
                    // Allocated only at the first masked property, sized to the property count.
                    if (writeMask == null) {
                        writeMask = new BitSet(len);
                    }
                    writeMask.set(i);
                }
            }
            this.writeMask = writeMask;
        }
        this.qNames = new QName[properties.length];
        {
            int singleIndex = -1;
            for (int i = 0, len = properties.length; i < len; ++i) {
                BeanPropertyFiller prop = properties[i];
                XmlInfo info = (XmlInfo) (prop.settings == null ? null : prop.settings.get(XML_INFO_KEY));
                String ns;
                if (info == null) { // not annotated at all
                    ns = "";
                } else {
                    // A null namespace here is later treated like no annotation, which gives an
                    // empty namespace URI.
                    ns = info.namespace;
                    // Only the first required property is recorded, so the write loops flag just
                    // that one index.
                    if ((singleIndex < 0) && info.required) {
                        singleIndex = i;
                    }
                }
                // The local name is always the property's own name.
                this.qNames[i] = new QName(ns == null ? "" : ns, prop.getName());
            }
            this.firstRequired = singleIndex;
        }
    }

    protected XmlBeanWriterBase(XmlBeanWriterBase base, o.ObjectIdWriter config) {
        super(base, config);
        // Copy constructors reuse the source's derived layout; qNames and writeMask are the same
        // objects as in base, not copies.
        readCount = base.readCount;
        firstRequired = base.firstRequired;
        qNames = base.qNames;
        writeMask = base.writeMask;
    }

    protected XmlBeanWriterBase(XmlBeanWriterBase src, Set<String> ignorableProps)
    {
        super(src, ignorableProps);
        readCount = src.readCount;
        firstRequired = src.firstRequired;
        qNames = src.qNames;
        writeMask = src.writeMask;
    }

    public XmlBeanWriterBase(XmlBeanWriterBase src, o.Transform newUnwrapp)
    {
        super(src, newUnwrapp);
        readCount = src.readCount;
        firstRequired = src.firstRequired;
        qNames = src.qNames;
        writeMask = src.writeMask;
    }

    protected XmlBeanWriterBase(XmlBeanWriterBase src, o.ObjectIdWriter config, Object filterId) {
        super(src, config, filterId);
        readCount = src.readCount;
        firstRequired = src.firstRequired;
        qNames = src.qNames;
        writeMask = src.writeMask;
    }

    /*
    /**********************************************************
    /* Serialization methods
    /**********************************************************
     */

    @Override
    public final void writeFields(Object bean, OutputGenerator jgen,
                              WriteContext prov)
    {
        try {
            if (!(jgen instanceof XmlOutputGenerator)) { // non-XML, use caller
                super.writeFields(bean, jgen, prov);
                return;
            }
            XmlOutputGenerator xgen = (XmlOutputGenerator) jgen;
            // If we have "attribute properties", output them first

            BeanPropertyFiller[] props;
            // Uses filteredProperties only when they exist and the context has a non-null
            // activeClass; otherwise every property is used.
            if ((this.filteredProperties == null) || (prov.activeClass == null)) {
                props = this.properties;
            } else {
                props = this.filteredProperties;
            }
            final int pCount = this.readCount;
            // The generator's incoming attribute mode, checked at the attribute/element boundary
            // to decide whether to leave attribute mode on.
            boolean asAttribute = xgen.nextIsAttribute;
            if (pCount > 0) { // otherwise all elements?
                xgen.setNextIsAttribute(true);
            }
            int singleIndex = firstRequired;
            QName[] names = this.qNames;
            BitSet writeMask = this.writeMask;

            // i is declared outside the loop so the catch blocks can name the failing property; i
            // equal to props.length means the failure came from anyGetter.
            int i = 0;
            try {
                for (final int len = props.length; i < len; ++i) {
                    // leave attribute mode unless it was already on and is kept
                    if (i == pCount) {
                        // With readCount 0 this runs at i == 0. If the caller already had
                        // attribute mode on and keepsAttributeMode() returns true, the properties
                        // continue as attributes; otherwise all of them are elements.
                        if (!asAttribute || !keepsAttributeMode()) {
                            xgen.setNextIsAttribute(false);
                        }
                    }
                    // The required flag is raised only around the first required property and is
                    // cleared after its write, below.
                    if (i == singleIndex) {
                        xgen.nextRequired = true;
                    }
                    xgen.nextName = names[i];
                    o.PropertyWriter prop = props[i];
                    if (prop != null) {
                        // Masked properties are written with nextIsMasked raised for that one call
                        // only.
                        if (writeMask == null || !writeMask.get(i)) {
                            prop.writeField(bean, xgen, prov);
                        } else {
                            xgen.nextIsMasked = true;
                            prop.writeField(bean, xgen, prov);
                            xgen.nextIsMasked = false;
                        }
                    }
                    if (i == singleIndex) {
                        xgen.nextRequired = false;
                    }
                }
                // anyGetter output always goes out as elements, after all regular properties.
                if (anyGetter != null) {
                    xgen.setNextIsAttribute(false);
                    anyGetter.writeAll(bean, xgen, prov);
                }
            } catch (Exception e) {
                String name = (i == props.length) ? "[anySetter]" : props[i].getName();
                reportFailure(prov, e, bean, name);
            } catch (StackOverflowError e) {
                // Deep recursion becomes a WriteException whose path starts with this bean and the
                // property being written.
                WriteException mapping = new WriteException(jgen,
                        "Infinite recursion (StackOverflowError)", null);
                String name = (i == props.length) ? "[anySetter]" : props[i].getName();
                mapping.prependPath(new WriteException.Reference(bean, name));
                throw mapping;
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from reportFailure, leaves unchanged through
            // sneakyThrow, since the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeFieldsFiltered(Object bean, OutputGenerator jgen,
                                                   WriteContext prov)
    {
        try {
            if (!(jgen instanceof XmlOutputGenerator)) { // non-XML, use caller
                super.writeFieldsFiltered(bean, jgen, prov);
                return;
            }

            XmlOutputGenerator xgen = (XmlOutputGenerator) jgen;
            BeanPropertyFiller[] props;
            if ((filteredProperties == null) || (prov.activeClass == null)) {
                props = properties;
            } else {
                props = filteredProperties;
            }
            int i = 0;
            FieldFilter type = findFilter(prov, filterId);
            // no filter: write all fields normally
            if (type == null) {
                writeFields(bean, jgen, prov);
                return;
            }
            // From here the loop matches writeFields, except that each property goes through the
            // filter's writeProperty, which decides how, or whether, it is written.
            boolean asAttribute = xgen.nextIsAttribute;
            final int pCount = this.readCount;
            if (pCount > 0) { // otherwise all elements?
                xgen.setNextIsAttribute(true);
            }
            int singleIndex = firstRequired;
            QName[] names = qNames;
            BitSet writeMask = this.writeMask;
            try {
                for (final int len = props.length; i < len; ++i) {
                    if (i == pCount) {
                        if (!asAttribute || !keepsAttributeMode()) {
                            xgen.setNextIsAttribute(false);
                        }
                    }
                    if (i == singleIndex) {
                        xgen.nextRequired = true;
                    }
                    xgen.nextName = names[i];
                    BeanPropertyFiller prop = props[i];
                    if (prop == null) {
                        // A null slot still clears the required flag before it is skipped, so the
                        // flag never carries over to the next property.
                        if (i == singleIndex) {
                            xgen.nextRequired = false;
                        }
                        continue;
                    }
                    if (writeMask == null || !writeMask.get(i)) {
                        type.writeProperty(bean, xgen, prov, prop);
                    } else {
                        xgen.nextIsMasked = true;
                        type.writeProperty(bean, xgen, prov, prop);
                        xgen.nextIsMasked = false;
                    }
                    if (i == singleIndex) {
                        xgen.nextRequired = false;
                    }
                }
                if (anyGetter != null) {
                    xgen.setNextIsAttribute(false);
                    anyGetter.writeAll(bean, xgen, prov);
                }
            } catch (Exception e) {
                String name = (i == props.length) ? "[anySetter]" : props[i].getName();
                reportFailure(prov, e, bean, name);
            } catch (StackOverflowError e) {
                WriteException mapping = new WriteException(jgen,
                        "Infinite recursion (StackOverflowError)", e);
                String name = (i == props.length) ? "[anySetter]" : props[i].getName();
                mapping.prependPath(new WriteException.Reference(bean, name));
                throw mapping;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /*
    /**********************************************************
    /* Overridden helper methods
    /**********************************************************
     */

    @Override
    public final void writeWithType(Object bean, OutputGenerator jgen, WriteContext prov,
                                                      TypeIdSerializer typeSer)
    {
        // Beans with an identity writer are written entirely by writeWithIdentity.
        if (identityWriter != null) {
            writeWithIdentity(bean, jgen, prov, typeSer);
            return;
        }
        // a type id written as a property goes out as an attribute
        if ((jgen instanceof XmlOutputGenerator)
                && typeSer.getInclusionStyle() == o.TypeInfo.Inclusion.PROPERTY) {
            // This path is taken only for an XmlOutputGenerator; others use the base writer. When
            // attribute properties follow, attribute mode is left on for them.
            XmlOutputGenerator mapping = ((XmlOutputGenerator) jgen);
            mapping.setNextIsAttribute(true);
            super.writeWithType(bean, jgen, prov, typeSer);
            if (readCount == 0) { // only need to do this if no already attributes
                mapping.setNextIsAttribute(false);
            }
        } else {
            // Non-XML generators, and type ids included other than as a property, use the base
            // writer unchanged.
            super.writeWithType(bean, jgen, prov, typeSer);
        }
    }

    @Override
    public final void writeIdentity(Object bean,
                              OutputGenerator jgen, WriteContext prov,
                              TypeIdSerializer typeSer, o.WritableObjectId w)
    {
        // a type id written as a property goes out as an attribute
        if ((jgen instanceof XmlOutputGenerator)
                && typeSer.getInclusionStyle() == o.TypeInfo.Inclusion.PROPERTY) {
            XmlOutputGenerator mapping = ((XmlOutputGenerator) jgen);
            // Same attribute handling as writeWithType, applied to the type id written alongside
            // an object id.
            mapping.setNextIsAttribute(true);
            super.writeIdentity(bean, jgen, prov, typeSer, w);
            if (readCount == 0) { // only need to do this if no already attributes
                mapping.setNextIsAttribute(false);
            }
        } else {
            super.writeIdentity(bean, jgen, prov, typeSer, w);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
  
}
