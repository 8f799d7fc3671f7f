/*
 * Wraps the declarations in DomainModuleLambda into one Koin module and exposes it as a
 * single-element list.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import org.koin.dsl.module

private val module = module(moduleDeclaration = DomainModuleLambda)

val domainModules = listOf(module)
