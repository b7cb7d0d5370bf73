public interface ItemComparator {
    // return value has same sense as compareTo() -- does value1 come before
    // value2?
    int compare(Object value1, Object value2);
}
