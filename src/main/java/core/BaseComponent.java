package core;

public abstract class BaseComponent {
}
