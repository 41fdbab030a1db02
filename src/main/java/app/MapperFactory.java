package app;

/** Makes the mapper's readers and writers; elementName names the element that holds text. */
public class MapperFactory {
    public String elementName;
}
