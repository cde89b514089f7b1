/*
 * A plain holder of one list: setUsers stores the given list itself and getUsers returns it. The
 * list is null until set, and changes the caller makes to it show through.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.UserInfoEntity;
import java.util.ArrayList;

/**
 * The users LookingView shows as a row of avatars.
 */
public class LookingDescriptor implements ViewDescriptor {

    private ArrayList<UserInfoEntity> users;

    public ArrayList<UserInfoEntity> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserInfoEntity> users) {
        this.users = users;
    }
}
