/*
 * Creates entries: create delegates to newEntry, which returns a new DefaultEntry on each call.
 */
package unnamed;

class ObjectFactory implements EntryFactory {

	public DefaultEntry newEntry() {
        return new DefaultEntry();
    }

    @Override
    public Entry create() {
        return newEntry();
    }

	
}
