/*
 * Keeps one process-wide map from book id string to book, used as the selection of books to add.
 * The LinkedHashMap keeps first-insertion order, so getBooks lists books in the order they were
 * first added. Adding an existing id replaces its book but keeps its place. getBooks hands out a
 * new list each call.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在“我的书”和“推荐”里勾选要加入训练营的图书（按图书 id 字符串记）
 */
public class AddedBookManager {

    private static AddedBookManager instance;
    private final Map<String, ActivityBookListVo> books = new LinkedHashMap<>();

    /**
     * Synchronized so that two first calls on different threads still create a single instance.
     * The map itself is not locked.
     */
    public static synchronized AddedBookManager getInstance() {
        if (instance == null) {
            instance = new AddedBookManager();
        }
        return instance;
    }

    public void addBook(String id, ActivityBookListVo book) {
        books.put(id, book);
    }

    public void addBooks(Map<String, ActivityBookListVo> picked) {
        books.putAll(picked);
    }

    public void removeBook(String id) {
        books.remove(id);
    }

    public boolean contains(String id) {
        return books.containsKey(id);
    }

    public int getCount() {
        return books.size();
    }

    public List<ActivityBookListVo> getBooks() {
        return new ArrayList<>(books.values());
    }

    public void clear() {
        books.clear();
    }
}
