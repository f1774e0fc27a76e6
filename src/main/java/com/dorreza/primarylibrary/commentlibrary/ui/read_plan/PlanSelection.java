/*
 * Keeps one process-wide list of books picked for a reading plan, shared through static methods by
 * the search screen and other callers. addBook and removeBook keep the list keyed by book id and
 * set each book's isChoose flag. markChosen copies that membership onto another list of books, so
 * a freshly loaded list shows which entries are picked. getSearchBooks filters the selection by
 * the channel recorded when each book was added.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;

import java.util.ArrayList;
import java.util.List;

public class PlanSelection {
    /**
     * Static, so the selection outlives any one screen until clear2 runs; every method reaches it
     * through getSelectedBooks.
     */
    private static ArrayList<RPBookListVo> selectedBooks=new ArrayList<>();
    public static ArrayList<RPBookListVo> getSelectedBooks(){
        // Recreates the list if the field is ever null, so callers always get a list back.
        if(selectedBooks==null){
            selectedBooks=new ArrayList<>();
        }
        return selectedBooks;
    }
    public static void removeBook(RPBookListVo book){
        // Clears the flag on the passed object first, then drops entries whose id equals its id,
        // even if they are different objects.
        book.isChoose=false;
        ArrayList<RPBookListVo> books=getSelectedBooks();
        for(int i=0;i<books.size();i++){
            RPBookListVo temp=books.get(i);
            if(temp.getId().equals(book.getId())){
                books.remove(temp);
            }
        }

    }


    public static void addBook(RPBookListVo book,int addBookChannel) {
        // The channel is set before the duplicate check, so a repeat add still overwrites the
        // passed object's channel, but the list is left unchanged.
        book.setAddBookChannel(addBookChannel);
        ArrayList<RPBookListVo> books=getSelectedBooks();
        for (int i = 0; i < books.size(); i++) {
            RPBookListVo temp = books.get(i);
            if (temp.getId().equals(book.getId())) {
                return;
            }
        }
        book.isChoose=true;
        books.add(book);
    }

    /**
     * Resets every flag to false, then sets it true for each book whose id appears in the
     * selection, so flags follow ids, not object identity; a null list is ignored.
     */
    public static void markChosen(List<RPBookListVo> books){
        if(books!=null){
            for(int i=0;i<books.size();i++){
                books.get(i).isChoose=false;
            }
            ArrayList<RPBookListVo> sBooks=getSelectedBooks();
            for(int i=0;i<books.size();i++){
                RPBookListVo temp=books.get(i);
                for(int j=0;j<sBooks.size();j++){
                    if(sBooks.get(j).getId().equals(temp.getId())){
                        temp.isChoose=true;
                    }
                }
            }
        }
    }

    public static int count(){
        return getSelectedBooks().size();
    }

    public static ArrayList<RPBookListVo> getSearchBooks(){
        ArrayList<RPBookListVo> books=new ArrayList<>();
        ArrayList<RPBookListVo> sBooks=getSelectedBooks();
        for(int i=0;i<sBooks.size();i++){
            RPBookListVo book=sBooks.get(i);
            // Compares intValue so two Integer objects holding the same number match; for example,
            // with three selected books of which one came from search, the result holds that one.
            if(book.getAddBookChannel().intValue()== AddBookChannelEnum.SERACH_BOOK.getNo().intValue()){
                books.add(book);
            }
        }
        return books;
    }

    public static int countSearchBooks(){
        return getSearchBooks().size();
    }

    /**
     * Empties the shared list in place, so lists returned earlier by getSelectedBooks become empty
     * too.
     */
    public static void clear2(){
        getSelectedBooks().clear();
    }
}
