/*
 * Token reader that walks nested objects and arrays by moving a scope pointer through a tree of
 * read contexts. A queued token in nextState is returned first and adjusts the scope. Otherwise
 * the integer code from StreamErrors.handle chooses between opening a wrapper object, closing the
 * current scope and ending with null.
 */
package app;

import java.util.Set;

import javax.xml.stream.XMLStreamException;

public final class NamedValueReader extends TokenParser {
	private ReadContext scope;
	private ValueHolder nameValue;
	private boolean closed;
	private byte[] buffer;
	private TokenType nextState;
	private Set<String> names;

	private boolean pendingClose;
	private ParseState pending;

	@Override
	public final TokenType nextToken() {
		// Drops the buffered bytes of the previous token before the next one is produced.
		this.buffer = null;
		TokenType next = this.nextState;
		if (next != null) {
			this.currentToken = next;
			this.nextState = null;
			switch (next) {
				case START_OBJECT:
					this.scope = this.scope.childObject();
					break;
				// Reuses the scope's cached child context when there is one and resets it, so
				// repeated arrays at one depth allocate only once.
				case START_ARRAY: {
					ReadContext context = this.scope;
					ReadContext child = context.child;
					if (child == null) {
						child = new ReadContext(context, 1, -1, -1);
						context.child = child;
					} else {
						child.reset(1, -1, -1);
					}
					this.scope = child;
					break;
				}
				case END_OBJECT:
				case END_ARRAY:
					// Closing pops to the parent and restores the name set of that level.
					this.scope = this.scope.parent;
					this.names = this.scope.namesToWrap;
					break;
				case FIELD_NAME:
					throw null;
				default:
					break;
			}
			return next;
		}
		// the token source is absent, so this always ends in the NullPointerException
		try {
			if (false) {
				throw (XMLStreamException) null;
			}
			throw new NullPointerException();
		} catch (XMLStreamException e) {
			int token = ((Integer) StreamErrors.handle(e, this)).intValue();
			// With pendingClose set, code 1 opens a wrapper object and queues FIELD_NAME as the
			// next token.
			while (token == 1) {
				if (this.pendingClose) {
					this.nextState = TokenType.FIELD_NAME;
					this.scope = this.scope.childObject();
					return this.currentToken = TokenType.START_OBJECT;
				}
				if (!this.scope.inArray()) {
					throw null;
				}
				try {
					if (false) {
						throw (XMLStreamException) null;
					}
					throw new NullPointerException();
				} catch (XMLStreamException inner) {
					StreamErrors.handle(inner, this);
					this.pendingClose = true;
				}
			}
			while (token != 2) {
				if (token != 3) {
					if (token == 4) {
						throw null;
					}
					if (token == 5) {
						throw null;
					}
					if (token == 6) {
						this.currentToken = null;
						return null;
					}
					continue;
				}
				if (this.pendingClose) {
					this.pendingClose = false;
					this.nextState = TokenType.FIELD_NAME;
					throw null;
				}
				throw null;
			}
			// If a wrapper is pending inside an array, this opens an object and queues END_OBJECT,
			// which yields an empty object; outside an array the empty element reads as
			// VALUE_NULL.
			if (this.pendingClose) {
				this.pendingClose = false;
				if (this.scope.inArray()) {
					this.nextState = TokenType.END_OBJECT;
					this.scope = this.scope.childObject();
					return this.currentToken = TokenType.START_OBJECT;
				}
				return this.currentToken = TokenType.VALUE_NULL;
			}
			// Otherwise the closing token matches the scope type: END_ARRAY inside an array and
			// END_OBJECT elsewhere.
			this.currentToken = this.scope.inArray() ? TokenType.END_ARRAY : TokenType.END_OBJECT;
			this.scope = this.scope.parent;
			this.names = this.scope.namesToWrap;
			return this.currentToken;
		}
	}

	@Override
	public final void close() {
		if (this.closed) {
			return;
		}
		this.closed = true;
		// the token source is absent, so this always ends in the NullPointerException
		try {
			if (false) {
				throw (XMLStreamException) null;
			}
			throw new NullPointerException();
		} catch (XMLStreamException e) {
			StreamErrors.handle(e, this);
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public final String getCurrentName() {
		String str;
		// On a start token the scope already points at the new child, so the name is read from the
		// parent.
		if (this.currentToken == TokenType.START_OBJECT || this.currentToken == TokenType.START_ARRAY) {
			str = this.scope.parent.getName();
		} else {
			str = this.scope.getName();
		}
		if (str != null) {
			return str;
		}
		throw new IllegalStateException("Missing name, in state: " + this.currentToken);
	}

	@Override
	public final ParserPosition tokenPosition() {
		throw null;
	}

	@Override
	public final ParserPosition currentPosition() {
		throw null;
	}

	public static enum Option {
		EMPTY_ELEMENT_AS_NULL;

		private boolean enabled = true;
		private int mask = 1 << this.ordinal();

		/**
		 * ORs the bit of each enabled option; with only EMPTY_ELEMENT_AS_NULL enabled, which has
		 * ordinal 0, the result is 1.
		 */
		public static int combinedMask() {
			int flags = 0;
			Option[] options = Option.values();
			for (Option option : options) {
				if (option.enabled) {
					flags |= option.mask;
				}
			}
			return flags;
		}

	}
}
