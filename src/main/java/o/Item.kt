package o

/** An item whose attributes o/ItemProperties.java reads. */
interface Item
