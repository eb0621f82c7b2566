// Stand-in for IndexableRecyclerView's IndexableEntity (library not served here): an item the index is built from;
// getFieldIndexBy gives the text whose first letter files the item under an index letter.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
