package o;

public final class ViewFactory {
    private ListHost host;

    /**
     * Builds one item view whose line style follows the host config. The item must be a ListItem
     * or the cast throws.
     */
    public final ItemView create(Object item, int position, ItemCallback callback) {
        ListHost listHost = this.host;
        ListItem listItem = (ListItem) item;
        ItemBuilder itemBuilder = new ItemBuilder();
        itemBuilder.setStyle(listHost.config.isThick() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN);
        ContentBuilder contentBuilder = new ContentBuilder();
        contentBuilder.setPosition(Integer.valueOf(position));
        contentBuilder.setItem(listItem);
        contentBuilder.setCallback(callback);
        itemBuilder.setContent(contentBuilder.build());
        return ItemViews.from(itemBuilder);
    }

    public ViewFactory(ListHost host) {
        this.host = host;
    }
}
